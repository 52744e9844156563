// Stand-in for Minecraft's create-world screen.
package net.minecraft.client.gui.screens.worldselection;

public class CreateWorldScreen extends net.minecraft.client.gui.screens.Screen {
    /**
     * Made without Minecraft's world creation context.
     */
    WorldCreationUiState uiState = new WorldCreationUiState();
    public WorldCreationUiState getUiState() { return uiState; }
}
