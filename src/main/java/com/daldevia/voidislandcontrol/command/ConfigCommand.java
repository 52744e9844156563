/*
 * Builds an operator-only command tree with one subcommand per option of VicConfig.SPEC, found by
 * walking the spec's nested sections into one flat key map. Running a bare key reports the current
 * value, the default and the allowed range or enum names. List options take add, remove by index
 * and clear, and other options take one text argument parsed against the type of their default.
 * Every successful write saves the value, calls VicConfig.bake and then
 * SpawnHandler.ensureIslands, in that order, and the reply notes when a key only matters after a
 * restart or for a new world.
 */
package com.daldevia.voidislandcontrol.command;

import com.daldevia.voidislandcontrol.config.VicConfig;
import com.daldevia.voidislandcontrol.logic.SpawnHandler;
import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Brigadier view of the ModConfigSpec - one node per option, generated from {@link #entries()}. List options get
 * add/remove/clear; everything else is a typed get/set whose suggestions come from the option's default type.
 * Writes go through ConfigValue.set and are saved immediately.
 */
public final class ConfigCommand {
    /**
     * Root literal of the tree; every flat option key becomes a child literal under it.
     */
    public static final String ROOT = "void_island_control_remastered";

    /**
     * Keys here only change the reply text from note(); they are still saved, baked and applied
     * like any other key.
     */
    private static final Set<String> RESTART = Set.of("commandName", "worldBiome", "baseDimension");
    /**
     * Same as RESTART but with the new-world note; the two sets share no key, so at most one note
     * is added.
     */
    private static final Set<String> NEW_WORLD = Set.of("netherVoid", "endVoid", "defaultVoidWorld");

    private ConfigCommand() {
    }

    /** Flat config key -> live ConfigValue. */
    public static Map<String, ModConfigSpec.ConfigValue<?>> entries() {
        // LinkedHashMap keeps the spec's iteration order, so the option list and the child
        // commands appear in that order.
        Map<String, ModConfigSpec.ConfigValue<?>> out = new LinkedHashMap<>();
        collect(VicConfig.SPEC.getValues(), out);
        return out;
    }

    private static void collect(UnmodifiableConfig config, Map<String, ModConfigSpec.ConfigValue<?>> out) {
        for (Map.Entry<String, Object> e : config.valueMap().entrySet()) {
            // Only the leaf's own key is stored and the section path is dropped, so two sections
            // with the same leaf name collapse into one entry: the later value wins but keeps the
            // first one's position.
            if (e.getValue() instanceof ModConfigSpec.ConfigValue<?> v) {
                out.put(e.getKey(), v);
            } else if (e.getValue() instanceof UnmodifiableConfig sub) {
                collect(sub, out);
            }
        }
    }

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // With no subcommand, the root lists every flat key.
        LiteralArgumentBuilder<CommandSourceStack> root = Commands.literal(ROOT)
                .requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                .executes(ctx -> {
                    ctx.getSource().sendSuccess(() -> Component.literal("Void Island Control Remastered options: "
                            + String.join(", ", entries().keySet())), false);
                    return 1;
                });

        // The set of option nodes is fixed when register runs, from one call to entries().
        for (Map.Entry<String, ModConfigSpec.ConfigValue<?>> e : entries().entrySet()) {
            String key = e.getKey();
            ModConfigSpec.ConfigValue<?> value = e.getValue();
            LiteralArgumentBuilder<CommandSourceStack> node =
                    Commands.literal(key).executes(ctx -> get(ctx.getSource(), key, value));

            // The branch is chosen by the type of the default, not the current value. The index
            // argument's minimum of 0 rejects negative numbers before listRemove runs.
            if (value.getDefault() instanceof List<?>) {
                node.then(Commands.literal("add")
                        .then(Commands.argument("value", StringArgumentType.greedyString())
                                .executes(ctx -> listAdd(ctx.getSource(), key, value, StringArgumentType.getString(ctx, "value")))))
                 .then(Commands.literal("remove")
                        .then(Commands.argument("index", IntegerArgumentType.integer(0))
                                .executes(ctx -> listRemove(ctx.getSource(), key, value, IntegerArgumentType.getInteger(ctx, "index")))))
                 .then(Commands.literal("clear")
                        .executes(ctx -> listClear(ctx.getSource(), key, value)));
            } else {
                // greedyString takes the rest of the input, spaces included, so text values need
                // no quotes.
                node.then(Commands.argument("value", StringArgumentType.greedyString())
                        .suggests(suggestions(value))
                        .executes(ctx -> set(ctx.getSource(), key, value, StringArgumentType.getString(ctx, "value"))));
            }
            root.then(node);
        }
        dispatcher.register(root);
    }

    private static SuggestionProvider<CommandSourceStack> suggestions(ModConfigSpec.ConfigValue<?> value) {
        return (ctx, builder) -> {
            // Booleans suggest true and false, enums suggest every constant name, and anything
            // else suggests its current value so it can be edited in place.
            Object def = value.getDefault();
            List<String> options = new ArrayList<>();
            if (def instanceof Boolean) {
                options.add("true");
                options.add("false");
            } else if (def instanceof Enum<?> en) {
                // getDeclaringClass, not getClass, so enum constants that have their own bodies
                // still yield the enum's full constant list.
                for (Enum<?> c : en.getDeclaringClass().getEnumConstants()) options.add(c.name());
            } else {
                options.add(String.valueOf(value.get()));
            }
            return SharedSuggestionProvider.suggest(options, builder);
        };
    }

    private static int get(CommandSourceStack src, String key, ModConfigSpec.ConfigValue<?> value) {
        Object v = value.get();
        String extra = "";
        // The range is null for options defined without one; for enums the range text is replaced
        // by the list of names.
        ModConfigSpec.Range<? extends Comparable<?>> range = value.getSpec().getRange();
        if (range != null) extra = " (range " + range.getMin() + " to " + range.getMax() + ")";
        if (value.getDefault() instanceof Enum<?> en) {
            List<String> names = new ArrayList<>();
            for (Enum<?> c : en.getDeclaringClass().getEnumConstants()) names.add(c.name());
            extra = " (one of " + String.join(", ", names) + ")";
        }
        // Lists are shown with their indexes, which are the same numbers listRemove takes.
        String shown = v instanceof List<?> l ? listText(l) : String.valueOf(v);
        String finalExtra = extra;
        src.sendSuccess(() -> Component.literal(key + " = " + shown + " [default " + value.getDefault() + "]" + finalExtra), false);
        return 1;
    }

    /**
     * For example ["a", "b"] becomes [0: "a", 1: "b"]; an empty list becomes [].
     */
    private static String listText(List<?> list) {
        StringBuilder out = new StringBuilder("[");
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) out.append(", ");
            out.append(i).append(": \"").append(list.get(i)).append('"');
        }
        return out.append(']').toString();
    }

    /**
     * Parse against the type of the value's default; the user gets a message not a stack trace.
     */
    static Object parse(ModConfigSpec.ConfigValue<?> value, String raw) {
        Object def = value.getDefault();
        // Trimmed text is used for booleans, integers and enums; the fallback branch below stores
        // the untrimmed raw text.
        String s = raw.trim();
        Object parsed;
        if (def instanceof Boolean) {
            if (s.equalsIgnoreCase("true")) parsed = true;
            else if (s.equalsIgnoreCase("false")) parsed = false;
            else throw new IllegalArgumentException("expected true or false");
        } else if (def instanceof Integer) {
            try {
                parsed = Integer.parseInt(s);
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("expected a whole number");
            }
        } else if (def instanceof Enum<?> en) {
            // Case-insensitive match, so lower-case input finds an upper-case constant name.
            Object found = null;
            for (Enum<?> c : en.getDeclaringClass().getEnumConstants()) {
                if (c.name().equalsIgnoreCase(s)) found = c;
            }
            if (found == null) throw new IllegalArgumentException("not one of the allowed values");
            parsed = found;
        } else {
            parsed = raw;
        }
        // The spec's own test decides acceptance. With a range of 0 to 10, an input of 12 parses
        // and then fails here with "out of range (0 to 10)".
        if (!value.getSpec().test(parsed)) {
            ModConfigSpec.Range<? extends Comparable<?>> range = value.getSpec().getRange();
            throw new IllegalArgumentException(range != null
                    ? "out of range (" + range.getMin() + " to " + range.getMax() + ")" : "rejected by the config validator");
        }
        return parsed;
    }

    private static int set(CommandSourceStack src, String key, ModConfigSpec.ConfigValue<?> value, String raw) {
        Object parsed;
        try {
            // A parse failure becomes a chat failure and returns 0, so the stored value is never
            // touched.
            parsed = parse(value, raw);
        } catch (IllegalArgumentException e) {
            src.sendFailure(Component.literal("Invalid value for " + key + ": " + e.getMessage()));
            return 0;
        }
        @SuppressWarnings({"rawtypes", "unchecked"})
        ModConfigSpec.ConfigValue<Object> writable = (ModConfigSpec.ConfigValue<Object>) value;
        writable.set(parsed);
        apply(value);
        // Broadcasting with true also informs other operators of the change.
        src.sendSuccess(() -> Component.literal("Set " + key + " = " + parsed + note(key)), true);
        return 1;
    }

    private static int listAdd(CommandSourceStack src, String key, ModConfigSpec.ConfigValue<?> value, String raw) {
        // Works on a copy, so the stored list is only replaced once the whole new list passes the
        // spec's validator.
        List<Object> list = new ArrayList<>((List<?>) value.get());
        // New entries are always the trimmed text as a String.
        list.add(raw.trim());
        if (!value.getSpec().test(list)) {
            src.sendFailure(Component.literal("Invalid value for " + key));
            return 0;
        }
        @SuppressWarnings({"rawtypes", "unchecked"})
        ModConfigSpec.ConfigValue<Object> writable = (ModConfigSpec.ConfigValue<Object>) value;
        writable.set(list);
        apply(value);
        src.sendSuccess(() -> Component.literal("Added to " + key + ": \"" + raw.trim() + "\"" + note(key)), true);
        return 1;
    }

    private static int listRemove(CommandSourceStack src, String key, ModConfigSpec.ConfigValue<?> value, int index) {
        List<Object> list = new ArrayList<>((List<?>) value.get());
        // The index is already known to be non-negative. For a two-entry list, index 2 fails with
        // "has no entry 2 (it has 2)".
        if (index >= list.size()) {
            src.sendFailure(Component.literal(key + " has no entry " + index + " (it has " + list.size() + ")"));
            return 0;
        }
        Object removed = list.remove(index);
        @SuppressWarnings({"rawtypes", "unchecked"})
        ModConfigSpec.ConfigValue<Object> writable = (ModConfigSpec.ConfigValue<Object>) value;
        writable.set(list);
        apply(value);
        src.sendSuccess(() -> Component.literal("Removed from " + key + ": \"" + removed + "\"" + note(key)), true);
        return 1;
    }

    private static int listClear(CommandSourceStack src, String key, ModConfigSpec.ConfigValue<?> value) {
        @SuppressWarnings({"rawtypes", "unchecked"})
        ModConfigSpec.ConfigValue<Object> writable = (ModConfigSpec.ConfigValue<Object>) value;
        // Clearing sets an empty list directly, without the validator check that add performs.
        writable.set(new ArrayList<>());
        apply(value);
        src.sendSuccess(() -> Component.literal("Cleared " + key + note(key)), true);
        return 1;
    }

    private static void apply(ModConfigSpec.ConfigValue<?> value) {
        // The order matters: the value is saved first, so bake and ensureIslands both run with the
        // new value already in place.
        value.save();
        VicConfig.bake();
        SpawnHandler.ensureIslands();
    }

    private static String note(String key) {
        if (RESTART.contains(key)) return " (saved; applies after a restart)";
        if (NEW_WORLD.contains(key)) return " (saved; used when a new world is created)";
        return "";
    }

    /**
     * Locale.ROOT keeps the lower-casing independent of the server's default locale, which can
     * otherwise change letters such as I.
     */
    static String lower(String s) {
        return s.toLowerCase(Locale.ROOT);
    }
}
