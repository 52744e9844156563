package com.daldevia.voidislandcontrol;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.daldevia.voidislandcontrol.client.DefaultWorldType;
import com.daldevia.voidislandcontrol.client.VicConfigScreen;
import com.daldevia.voidislandcontrol.command.ConfigCommand;
import com.mojang.brigadier.CommandDispatcher;

import java.util.List;

import net.minecraft.client.gui.components.OptionsList;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;
import net.minecraft.commands.CommandSourceStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.Test;

/** What the host's output does not show: completion, a resized create-world screen, another mod's config screen. */
class ScreenAndCompletionTest {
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
        // The list holds normal, flat, then the presets of the tag file: the mod's void type.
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
