// Stand-in for NeoForge's screen events.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.screens.*;

public interface ScreenEvent {
    interface Init {
        class Post extends net.neoforged.bus.api.Event {
            Screen screen;
            public Post(Screen screen) { this.screen = screen; }
            public Screen getScreen() { return screen; }
        }
    }
}
