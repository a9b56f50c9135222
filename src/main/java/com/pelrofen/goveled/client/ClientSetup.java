/*
 * Client-only hooks: setup registers LedStripRenderer for the LED strip block entity type, and
 * openRemoteScreen shows a LedRemoteScreen built from the given remote item stack.
 */
package com.pelrofen.goveled.client;

import com.pelrofen.goveled.client.gui.LedRemoteScreen;
import com.pelrofen.goveled.init.BlockEntityInit;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.world.item.ItemStack;

public class ClientSetup {

    public static void setup() {
        BlockEntityRenderers.m_173590_(BlockEntityInit.LED_STRIP_BE.get(), LedStripRenderer::new);
    }

    public static void openRemoteScreen(ItemStack remoteStack) {
        Minecraft.m_91087_().m_91152_(new LedRemoteScreen(remoteStack));
    }
}
