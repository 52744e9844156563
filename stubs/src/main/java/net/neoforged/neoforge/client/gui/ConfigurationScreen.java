// Stand-in for NeoForge's config screen: per config type a header, then its files.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.*;
import net.neoforged.fml.config.ModConfig;

public class ConfigurationScreen extends Screen {
    final net.neoforged.fml.ModContainer mod;
    public ConfigurationScreen(net.neoforged.fml.ModContainer mod, Screen parent) { super(null); this.mod = mod; }

    protected void init() {
        var list = addRenderableWidget(new OptionsList());
        for (var type : ModConfig.Type.values()) {
            String head = type.name().charAt(0) + type.name().substring(1).toLowerCase(java.util.Locale.ROOT);
            for (var file : mod.getConfigs()) {
                if (file.getType() != type) continue;
                if (head != null) row(list, Component.literal(head).withStyle(Style.EMPTY.withUnderlined(true)));
                head = null;
                row(list, Component.literal(file.getFileName()));
            }
        }
    }
    static void row(OptionsList list, Component text) { list.addEntry(new OptionsList.Entry(java.util.List.of(new StringWidget(text)))); }
}
