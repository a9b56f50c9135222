/*
 * Remote-control screen that reads the strips bound to a remote item from its NBT and lets the
 * player build a colour pattern and send it to the selected strip. The constructor fills strips
 * from the stack. Init creates one sidebar button per strip and, only when at least one strip
 * exists, the editor controls. Add and Off append packed 0xRRGGBB ints to pattern, and Apply sends
 * it with speed, effect and brightness in an UpdateLedPacket. Reorder, delete and rename change
 * the local list, send the whole list in a SyncRemoteStripsPacket, then rebuild the widgets.
 * Render draws the sidebar, a colour preview and the pattern swatches.
 */
package com.pelrofen.goveled.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import com.pelrofen.goveled.network.NetworkHandler;
import com.pelrofen.goveled.network.SyncRemoteStripsPacket;
import com.pelrofen.goveled.network.UpdateLedPacket;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class LedRemoteScreen extends Screen {
    private final ItemStack remoteStack;
    /**
     * One bound strip as stored in the remote's NBT; name is mutable so the rename button can
     * change it in place.
     */
    private static class BoundStrip {
        BlockPos pos;
        UUID networkId;
        int ledCount;
        String name;
        BoundStrip(BlockPos pos, UUID networkId, int ledCount, String name) {
            this.pos = pos;
            this.networkId = networkId;
            this.ledCount = ledCount;
            this.name = name;
        }
    }
    private final List<BoundStrip> strips = new ArrayList<>();
    /**
     * Index into strips used by every handler and by render; Del clamps it so it stays in range
     * while the list is non-empty.
     */
    private int selectedStripIndex = 0;
    
    /**
     * Colours as 0xRRGGBB ints, one per LED. A single list is shared by all strips, so switching
     * strips keeps the current pattern.
     */
    private List<Integer> pattern = new ArrayList<>();
    private int movementSpeed = 10;
    private String effect = "SOLID";
    private int brightness = 100;
    private boolean isStatic = false;

    private RGBSlider sliderR;
    private RGBSlider sliderG;
    private RGBSlider sliderB;
    private BrightnessSlider sliderBrightness;
    private EditBox speedBox;
    private EditBox renameBox;
    private Button modeBtn;

    public LedRemoteScreen(ItemStack remoteStack) {
        super(Component.m_237113_("LED Remote Configuration"));
        this.remoteStack = remoteStack;
        
        // Starts with one red entry, matching the red slider's default of 1.0.
        pattern.add(0xFF0000);
        
        if (remoteStack.m_41782_() && remoteStack.m_41783_().m_128441_("BoundStrips")) {
            // Type 10 is the NBT compound tag id, so only compound entries are read.
            ListTag boundStrips = remoteStack.m_41783_().m_128437_("BoundStrips", 10);
            for(int i = 0; i < boundStrips.size(); i++) {
                CompoundTag tag = boundStrips.m_128728_(i);
                BlockPos pos = NbtUtils.m_129239_(tag.m_128469_("BoundPos"));
                // NetworkId is optional; a missing id stays null and is passed through to the
                // packets unchanged.
                UUID networkId = null;
                if (tag.m_128403_("NetworkId")) {
                    networkId = tag.m_128342_("NetworkId");
                }
                int ledCount = tag.m_128451_("LedCount");
                String name = tag.m_128461_("Name");
                // A missing or empty name gets a 1-based fallback, so the first entry becomes
                // "Strip 1".
                if (name.isEmpty()) name = "Strip " + (i+1);
                strips.add(new BoundStrip(pos, networkId, ledCount, name));
            }
        }
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        
        int sidebarWidth = 100;
        // Centre of the area right of the 100-pixel sidebar; with a width of 400 this is 100 + 150
        // = 250.
        int rightPaneX = sidebarWidth + (this.f_96543_ - sidebarWidth) / 2;

        for (int i = 0; i < strips.size(); i++) {
            int finalI = i;
            BoundStrip strip = strips.get(i);
            // Buttons stack at y = 30 + i*25, the same formula render uses for the highlight. The
            // click also copies the name into renameBox, which is created later in this method,
            // before any click can happen.
            this.m_142416_(new Button(5, 30 + i * 25, 90, 20, Component.m_237113_(strip.name), btn -> {
                selectedStripIndex = finalI;
                renameBox.m_94144_(strip.name);
            }));
        }

        // With no strips the editor widgets are never created; render checks the same condition
        // and returns before it reads the sliders.
        if (strips.isEmpty()) return;

        sliderR = new RGBSlider(rightPaneX - 105, 30, 65, 20, "Red", 1.0);
        sliderG = new RGBSlider(rightPaneX - 35, 30, 65, 20, "Green", 0.0);
        sliderB = new RGBSlider(rightPaneX + 35, 30, 65, 20, "Blue", 0.0);
        
        this.m_142416_(sliderR);
        this.m_142416_(sliderG);
        this.m_142416_(sliderB);

        this.m_142416_(new Button(rightPaneX - 25, 55, 40, 20, Component.m_237113_("Add"), btn -> {
            // Caps the pattern at the selected strip's LED count; a strip with ledCount 0 can take
            // no entries.
            if (pattern.size() < strips.get(selectedStripIndex).ledCount) {
                int r = sliderR.getIntValue();
                int g = sliderG.getIntValue();
                int b = sliderB.getIntValue();
                // Packs the sliders into one int, e.g. r=255, g=128, b=0 gives 0xFF8000.
                pattern.add((r << 16) | (g << 8) | b);
            }
        }));

        this.m_142416_(new Button(rightPaneX + 20, 55, 40, 20, Component.m_237113_("Off"), btn -> {
            if (pattern.size() < strips.get(selectedStripIndex).ledCount) {
                pattern.add(0x000000);
            }
        }));

        this.m_142416_(new Button(rightPaneX + 65, 55, 40, 20, Component.m_237113_("Clear"), btn -> {
            pattern.clear();
        }));

        // Starts from the brightness field, which BrightnessSlider updates, so a rebuild keeps the
        // last brightness. The RGB sliders instead reset to red.
        sliderBrightness = new BrightnessSlider(rightPaneX - 105, 80, 210, 20, brightness / 100.0);
        this.m_142416_(sliderBrightness);

        this.m_142416_(new Button(rightPaneX - 105, 105, 65, 20, Component.m_237113_("Solid"), btn -> effect = "SOLID"));
        this.m_142416_(new Button(rightPaneX - 35, 105, 70, 20, Component.m_237113_("Rainbow"), btn -> effect = "RAINBOW"));
        this.m_142416_(new Button(rightPaneX + 40, 105, 65, 20, Component.m_237113_("Breathing"), btn -> effect = "BREATHING"));
        
        this.speedBox = new EditBox(this.f_96547_, rightPaneX - 105, 130, 65, 20, Component.m_237113_("Speed"));
        // In static mode the box shows 10; otherwise it shows the last movementSpeed, which may be
        // 0 after a static apply.
        this.speedBox.m_94144_(isStatic ? "10" : String.valueOf(movementSpeed));
        this.speedBox.m_94186_(!isStatic);
        this.m_142416_(speedBox);

        this.modeBtn = new Button(rightPaneX - 35, 130, 140, 20, Component.m_237113_(isStatic ? "Mode: Static" : "Mode: Moving"), btn -> {
            isStatic = !isStatic;
            btn.m_93666_(Component.m_237113_(isStatic ? "Mode: Static" : "Mode: Moving"));
            speedBox.m_94186_(!isStatic);
        });
        this.m_142416_(modeBtn);

        this.m_142416_(new Button(rightPaneX - 50, this.f_96544_ - 30, 100, 20, Component.m_237113_("Apply & Sync"), btn -> {
            if (isStatic) {
                movementSpeed = 0;
            } else {
                try {
                    // Text that does not parse as an integer falls back to 10.
                    movementSpeed = Integer.parseInt(speedBox.m_94155_());
                } catch (NumberFormatException e) {
                    movementSpeed = 10;
                }
            }
            
            // An empty pattern becomes a single white entry before sending, and that entry stays
            // in the list shown by the preview.
            if (pattern.isEmpty()) pattern.add(0xFFFFFF);
            
            BoundStrip active = strips.get(selectedStripIndex);
            // Brightness is read directly from the slider, not from the brightness field.
            NetworkHandler.CHANNEL.sendToServer(new UpdateLedPacket(active.pos, active.networkId, pattern, movementSpeed, effect, sliderBrightness.getIntValue()));
        }));

        // Manage Strips UI
        this.m_142416_(new Button(5, this.f_96544_ - 30, 20, 20, Component.m_237113_("^"), btn -> {
            // Swaps the selected strip with the one above, and the selection follows the moved
            // strip. The full list is then sent and the screen re-initialised so the sidebar
            // buttons show the new order.
            if (selectedStripIndex > 0) {
                BoundStrip temp = strips.get(selectedStripIndex - 1);
                strips.set(selectedStripIndex - 1, strips.get(selectedStripIndex));
                strips.set(selectedStripIndex, temp);
                selectedStripIndex--;
                syncStripsToServer();
                // Re-runs initialisation at the current size, recreating the sidebar buttons and
                // renameBox from the updated list.
                this.m_6575_(this.f_96541_, this.f_96543_, this.f_96544_);
            }
        }));

        this.m_142416_(new Button(28, this.f_96544_ - 30, 20, 20, Component.m_237113_("v"), btn -> {
            if (selectedStripIndex < strips.size() - 1) {
                BoundStrip temp = strips.get(selectedStripIndex + 1);
                strips.set(selectedStripIndex + 1, strips.get(selectedStripIndex));
                strips.set(selectedStripIndex, temp);
                selectedStripIndex++;
                syncStripsToServer();
                this.m_6575_(this.f_96541_, this.f_96543_, this.f_96544_);
            }
        }));

        this.m_142416_(new Button(51, this.f_96544_ - 30, 44, 20, Component.m_237113_("Del"), btn -> {
            // Removes the selected strip and clamps the index. With 3 strips and index 2, removal
            // leaves 2 strips, so the index becomes 1. Removing the last strip leaves index 0 and
            // an empty list, and the rebuild then stops at the early return.
            strips.remove(selectedStripIndex);
            if (selectedStripIndex >= strips.size()) {
                selectedStripIndex = Math.max(0, strips.size() - 1);
            }
            syncStripsToServer();
            this.m_6575_(this.f_96541_, this.f_96543_, this.f_96544_);
        }));

        renameBox = new EditBox(this.f_96547_, 5, this.f_96544_ - 55, 60, 20, Component.m_237113_("Rename"));
        renameBox.m_94144_(strips.isEmpty() ? "" : strips.get(selectedStripIndex).name);
        this.m_142416_(renameBox);
        this.m_142416_(new Button(70, this.f_96544_ - 55, 25, 20, Component.m_237113_("Set"), btn -> {
            if (!strips.isEmpty()) {
                strips.get(selectedStripIndex).name = renameBox.m_94155_();
                syncStripsToServer();
                this.m_6575_(this.f_96541_, this.f_96543_, this.f_96544_);
            }
        }));
    }

    /**
     * Writes every strip in its current order under the same keys the constructor reads, so the
     * new order and names appear the next time the screen opens.
     */
    private void syncStripsToServer() {
        CompoundTag tag = new CompoundTag();
        ListTag listTag = new ListTag();
        for (BoundStrip s : strips) {
            CompoundTag sTag = new CompoundTag();
            // NetworkId is written only when present, matching the constructor's presence check.
            if (s.networkId != null) sTag.m_128362_("NetworkId", s.networkId);
            sTag.m_128365_("BoundPos", NbtUtils.m_129224_(s.pos));
            sTag.m_128405_("LedCount", s.ledCount);
            sTag.m_128359_("Name", s.name);
            listTag.add(sTag);
        }
        tag.m_128365_("BoundStrips", listTag);
        NetworkHandler.CHANNEL.sendToServer(new SyncRemoteStripsPacket(tag));
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        this.m_7333_(poseStack);
        super.m_6305_(poseStack, mouseX, mouseY, partialTick);
        
        if (strips.isEmpty()) {
            this.m_93208_(poseStack, this.f_96547_, "No strips bound!", this.f_96543_ / 2, this.f_96544_ / 2, 0xFF0000);
            return;
        }

        // Draw Sidebar Background
        this.m_93172_(poseStack, 0, 0, 100, this.f_96544_, 0x55000000);
        this.m_93208_(poseStack, this.f_96547_, "My Strips", 50, 10, 0xFFFFFF);

        int sidebarWidth = 100;
        int rightPaneX = sidebarWidth + (this.f_96543_ - sidebarWidth) / 2;
        BoundStrip activeStrip = strips.get(selectedStripIndex);

        this.m_93208_(poseStack, this.f_96547_, "Editing: " + activeStrip.name, rightPaneX, 10, 0xFFFFFF);
        this.m_93236_(poseStack, this.f_96547_, "LEDs: " + activeStrip.ledCount, sidebarWidth + 10, 10, 0x00FF00);
        this.m_93236_(poseStack, this.f_96547_, "Effect: " + effect, sidebarWidth + 10, 25, 0xFFFFFF);

        int r = sliderR.getIntValue();
        int g = sliderG.getIntValue();
        int b = sliderB.getIntValue();
        int previewColor = (r << 16) | (g << 8) | b;

        this.m_93236_(poseStack, this.f_96547_, "Color:", rightPaneX - 105, 61, 0xAAAAAA);
        // Stored colours carry no alpha, so 0xFF000000 is OR-ed in to make the swatch opaque.
        this.m_93172_(poseStack, rightPaneX - 70, 57, rightPaneX - 30, 73, 0xFF000000 | previewColor);

        // Draws at most 20 swatches, 10 px wide with a 12 px pitch, centred on rightPaneX. For
        // example, 5 entries give a width of 60, so they start at rightPaneX - 30.
        int maxPreview = Math.min(pattern.size(), 20);
        int patternWidth = maxPreview * 12;
        int previewX = rightPaneX - patternWidth / 2;
        int previewY = 175;

        this.m_93208_(poseStack, this.f_96547_, "Pattern Sequence (" + pattern.size() + "/" + activeStrip.ledCount + "):", rightPaneX, previewY - 15, 0xAAAAAA);

        for (int i = 0; i < maxPreview; i++) {
            int color = pattern.get(i);
            this.m_93172_(poseStack, previewX + i * 12, previewY, previewX + i * 12 + 10, previewY + 10, 0xFF000000 | color);
        }
        
        if (pattern.size() > 20) {
            // The "+" sits just past the 20 drawn swatches (20 * 12 = 240 px) to show there are
            // more entries.
            this.m_93236_(poseStack, this.f_96547_, "+", previewX + 240 + 2, previewY + 1, 0xAAAAAA);
        }

        // Highlights the selected sidebar button using the same 30 + i*25 spacing as in init.
        int activeBtnY = 30 + selectedStripIndex * 25;
        this.m_93172_(poseStack, 2, activeBtnY - 2, 98, activeBtnY + 22, 0x4400FF00);
    }
    
    @Override
    public boolean m_7043_() { return false; }

    /**
     * Slider whose 0..1 value maps to a colour channel of 0..255.
     */
    class RGBSlider extends AbstractSliderButton {
        private final String prefix;
        public RGBSlider(int x, int y, int width, int height, String prefix, double initialValue) {
            super(x, y, width, height, Component.m_237119_(), initialValue);
            this.prefix = prefix;
            // Sets the label at construction so it shows the value before the first drag.
            this.m_5695_();
        }
        @Override
        protected void m_5695_() {
            this.m_93666_(Component.m_237113_(prefix + ": " + this.getIntValue()));
        }
        @Override
        protected void m_5697_() { }
        public int getIntValue() {
            // Truncates, so 0.5 gives 127 and 1.0 gives 255.
            return (int) (this.f_93577_ * 255);
        }
    }

    class BrightnessSlider extends AbstractSliderButton {
        public BrightnessSlider(int x, int y, int width, int height, double initialValue) {
            super(x, y, width, height, Component.m_237119_(), initialValue);
            this.m_5695_();
        }
        @Override protected void m_5695_() { this.m_93666_(Component.m_237113_("Brightness: " + this.getIntValue() + "%")); }
        /**
         * Writes back to the brightness field, which init uses to restore this slider's position
         * after a rebuild.
         */
        @Override protected void m_5697_() { brightness = this.getIntValue(); }
        /**
         * Truncates a 0..1 value to a percentage, e.g. 0.755 gives 75.
         */
        public int getIntValue() { return (int) (this.f_93577_ * 100); }
    }
}
