// Stand-in for NeoForge's screen events.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.screens.Screen;

public abstract class ScreenEvent extends net.neoforged.bus.api.Event {
    final Screen screen;
    ScreenEvent(Screen screen) { this.screen = screen; }
    public Screen getScreen() { return screen; }

    public abstract static class Init extends ScreenEvent {
        Init(Screen screen) { super(screen); }
        public static class Post extends Init { public Post(Screen screen) { super(screen); } }
    }
}
