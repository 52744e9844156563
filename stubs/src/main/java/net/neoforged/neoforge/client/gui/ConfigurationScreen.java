// Stand-in for NeoForge's config screen: per config type an underlined header, then its files.
package net.neoforged.neoforge.client.gui;

import java.util.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.*;
import net.neoforged.fml.*;
import net.neoforged.fml.config.*;

public class ConfigurationScreen extends Screen {
    ModContainer mod;
    public ConfigurationScreen(ModContainer mod, Screen parent) { this.mod = mod; }

    /**
     * Shows only read-only headers and file names, while NeoForge's screen opens editors for them.
     */
    protected void init() {
        List<OptionsList.Entry> rows = new ArrayList<>();
        ModConfig.Type shown = null;
        for (var file : mod.getConfigs().stream().sorted(Comparator.comparing(ModConfig::getType)).toList()) {
            if (file.getType() != shown) rows.add(row(new Component(file.getType().name(), null, new Component.Style(true))));
            shown = file.getType();
            rows.add(row(Component.literal(file.getFullPath().getFileName().toString())));
        }
        children().add(new OptionsList(rows));
    }

    static OptionsList.Entry row(Component text) { return new OptionsList.Entry(List.of(new StringWidget(text))); }
}
