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
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.RegistryOps;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.Test;

/** The rules under the jobs that the host's output does not show. */
class InProcessTest {
    @Test
    void startingItemsParseAsTheyWereDescribed() {
        RegistryOps<Tag> ops = RegistryAccess.INSTANCE.createSerializationContext(NbtOps.INSTANCE);
        for (String text : List.of("minecraft:iron_sword[minecraft:damage=5,minecraft:custom_name=\"Old, \\\"trusty\\\" [1]\"]*1",
                "minecraft:iron_sword[!minecraft:damage]*2")) {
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
        // The list holds normal, flat, then the presets of the tag files: the mod's void type.
        assertEquals(state.getNormalPresetList().get(2), state.getWorldType());
        state.setWorldType(state.getNormalPresetList().get(1));
        screen.init(800, 600);
        assertEquals(state.getNormalPresetList().get(1), state.getWorldType());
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
        assertTrue(((OptionsList) screen.children().get(0)).children().get(0).children().get(0) instanceof StringWidget header
                && header.getMessage().getStyle().isUnderlined());
    }
}
