package com.daldevia.voidislandcontrol.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.daldevia.voidislandcontrol.client.DefaultWorldType;
import com.daldevia.voidislandcontrol.client.VicConfigScreen;
import com.daldevia.voidislandcontrol.command.ConfigCommand;
import com.daldevia.voidislandcontrol.command.StartingInvCommand;
import com.mojang.brigadier.CommandDispatcher;

import java.util.List;

import net.minecraft.client.gui.components.OptionsList;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.RegistryOps;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.Test;

/** The rules under the jobs that the host's output cannot show. */
class InProcessTest {
    @SuppressWarnings("unchecked")
    private static <T> DataComponentType<T> component(String id) {
        return (DataComponentType<T>) BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(Identifier.parse(id));
    }

    @Test
    void startingItemsParseAsTheyWereDescribed() {
        RegistryOps<Tag> ops = RegistryAccess.INSTANCE.createSerializationContext(NbtOps.INSTANCE);
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse("iron_sword")), 1);
        stack.set(component("damage"), 5);
        stack.set(component("custom_name"), Component.literal("Old, \"trusty\" [1]"));
        for (String text : List.of(StartingInvCommand.describe(stack, ops), "minecraft:iron_sword[!minecraft:damage]*2")) {
            assertEquals(text, StartingInvCommand.describe(SpawnHandler.parseItem(text, ops), ops));
        }
        assertThrows(IllegalArgumentException.class, () -> SpawnHandler.parseItem("minecraft:nothing*1", ops));
    }

    @Test
    void booleanKeysSuggestTrueAndFalse() throws Exception {
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        ConfigCommand.register(dispatcher);
        assertEquals(List.of("false", "true"), dispatcher.getCompletionSuggestions(ConfigCommand.ROOT + " spawnChest ",
                new CommandSourceStack(null, null)).get().getList());
    }

    @Test
    void aResizeKeepsTheWorldTypeTheUserChose() {
        NeoForge.EVENT_BUS.addListener(ScreenEvent.Init.Post.class, DefaultWorldType::onScreenInit);
        CreateWorldScreen screen = new CreateWorldScreen();
        screen.init(400, 300);
        var state = screen.getUiState();
        assertEquals("voidislandcontrol:void", id(state.getWorldType().preset()));
        state.setWorldType(state.getNormalPresetList().get(1));
        screen.init(800, 600);
        assertEquals("minecraft:flat", id(state.getWorldType().preset()));
    }

    @Test
    void anotherModsConfigScreenKeepsItsHeaders() {
        NeoForge.EVENT_BUS.addListener(ScreenEvent.Init.Post.class, VicConfigScreen::onScreenInit);
        ModContainer other = new ModContainer("other", BusBuilder.builder().build());
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
        builder.define("flag", true);
        other.registerConfig(ModConfig.Type.COMMON, builder.build(), "other.toml");
        Screen screen = new ConfigurationScreen(other, null);
        screen.init(400, 300);
        OptionsList list = (OptionsList) screen.children().get(0);
        assertTrue(list.children().get(0).children().get(0) instanceof StringWidget header && header.getMessage().getStyle().isUnderlined());
    }

    private static String id(Holder<?> preset) {
        return ((Holder.Reference<?>) preset).key().identifier().toString();
    }
}
