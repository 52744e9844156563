package com.daldevia.voidislandcontrol;

import static com.daldevia.voidislandcontrol.Host.has;
import static com.daldevia.voidislandcontrol.Host.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.daldevia.voidislandcontrol.client.VicConfigScreen;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.gui.components.OptionsList;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClientTest {
    private static final String SHOWN = "toast: [Welcome to your void world | Use /island to create your island]";
    private static final String CFG = "/void_island_control_remastered ";

    @TempDir
    Path dir;

    @Test
    void toastShowsNearTheSpawnOfAVicWorldAndFollowsTheStatus() throws Exception {
        String out = run(dir, "join A", "tick", "toast", "tp 200 100 0", "tick", "toast", "tp 0 100 0 minecraft:the_nether", "tick", "toast",
                "tp 0 100 0 minecraft:overworld", "tick", "toast", "op A", CFG + "hideToasts true", "tick", "toast", CFG + "hideToasts false",
                CFG + "oneChunk true", "tick", "toast", CFG + "oneChunk false", "tick", "toast", "join B", "as A", "logout", "toast");
        assertEquals(List.of(SHOWN, "toast: []", "toast: []", SHOWN, "toast: []", "toast: []", SHOWN, "toast: []"),
                out.lines().filter(l -> l.startsWith("toast: ")).toList());
        assertFalse(out.contains("error"), out);
    }

    @Test
    void configScreenLosesItsTypeHeadersOnEveryInitAndOthersKeepTheirs() throws Exception {
        has(run(dir, "screen"), "screen: voidislandcontrol-common.toml\nscreen: voidislandcontrol-common.toml\n");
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
}
