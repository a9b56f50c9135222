/*
 * Holds each LED's display settings and turns them into a colour every frame in getCurrentColor.
 * The settings are a pattern index, a colour pattern, a movement speed, an effect name and a
 * brightness, plus a power flag and a network UUID. Where the level's f_46443_ flag is false,
 * onLoad, onPlacedByPlayer and tag loading register this position with LedNetworkManager under
 * networkId, and m_7651_ unregisters it. propagateNetwork and propagatePower fetch all positions
 * under that id and push settings or one shared power flag to each LED entity found. When the
 * shimmer mod is loaded, clientTick keeps one light per entity matched to the current colour.
 */
package com.pelrofen.goveled.block;

import com.pelrofen.goveled.init.BlockEntityInit;
import com.pelrofen.goveled.integration.ShimmerIntegration;
import com.pelrofen.goveled.network.LedNetworkManager;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.ModList;

public class LedStripBlockEntity extends BlockEntity {
    /**
     * Position of this LED in the pattern; taken modulo the pattern size and, in RAINBOW, adds 10
     * ticks of hue lead per step.
     */
    private int index = 0;
    /**
     * Colours as 0xRRGGBB ints; the constructor and tag loading leave at least one entry, while
     * updateData copies whatever list it is given.
     */
    private List<Integer> pattern = new ArrayList<>();
    /**
     * Ticks per pattern step; 0 shows a static pattern and the sign sets the direction of
     * movement.
     */
    private int movementSpeed = 0;
    /**
     * Compared case-insensitively with RAINBOW and BREATHING; any other value falls through to the
     * pattern display.
     */
    private String effect = "SOLID";
    /**
     * Percentage applied to each channel after the effect; 100 leaves colours unchanged.
     */
    private int brightness = 100;
    /**
     * Handle from ShimmerIntegration.createLight; stays null until clientTick runs with shimmer
     * loaded.
     */
    private Object shimmerLight = null;
    /**
     * Written by propagatePower with the network-wide result; getCurrentColor only consults it for
     * redstone variants.
     */
    public boolean isPowered = false;

    /**
     * Stays null until onLoad, onPlacedByPlayer or tag loading assigns one.
     */
    public UUID networkId = null;

    public boolean isRedstoneVariant() {
        if (m_58900_() == null)
            return false;
        Block b = m_58900_().m_60734_();
        // Subclasses match too, so LedBulbBlock counts as a redstone variant through
        // RedstoneLedBlock.
        return b instanceof RedstoneLedStripBlock || b instanceof RedstoneLedBlock;
    }

    @Override
    public void onLoad() {
        super.onLoad();
        if (f_58857_ != null && !f_58857_.f_46443_) {
            // An id read from the tag is kept; otherwise the first neighbour with an id, in
            // Direction.values() order, supplies it.
            if (networkId == null) {
                // Try to absorb a network from a neighbor
                for (Direction dir : Direction.values()) {
                    BlockPos neighborPos = f_58858_.m_121945_(dir);
                    BlockEntity be = f_58857_.m_7702_(neighborPos);
                    if (be instanceof LedStripBlockEntity le) {
                        UUID neighborId = le.networkId;
                        if (neighborId != null) {
                            networkId = neighborId;
                            break;
                        }
                    }
                }
                if (networkId == null) {
                    // All neighbors null or no LED neighbors, create a new one
                    networkId = UUID.randomUUID();
                }
                m_6596_();
            }
            // Runs for both a loaded id and a newly chosen one.
            LedNetworkManager.register(f_58857_, networkId, f_58858_);
        }
    }

    public LedStripBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(BlockEntityInit.LED_STRIP_BE.get(), pPos, pBlockState);
        // Gives a fresh LED a single white entry, so it shows white before any data arrives.
        pattern.add(0xFFFFFF); // Default white
    }

    /**
     * Returns 0xAARRGGBB with alpha forced to 0xFF, or plain 0 for an unpowered redstone variant
     * or an empty pattern.
     */
    public int getCurrentColor(long gameTime, float partialTicks) {
        if (isRedstoneVariant() && !isPowered) {
            return 0; // Off when no power
        }
        if (this.pattern == null || this.pattern.isEmpty())
            return 0;

        int rawColor;
        if ("RAINBOW".equalsIgnoreCase(this.effect)) {
            // Shift this specific LED's hue over time
            float hue = ((gameTime + partialTicks + (this.index * 10)) % 100) / 100.0f;
            rawColor = Color.HSBtoRGB(hue, 1.0f, 1.0f);
        } else if ("BREATHING".equalsIgnoreCase(this.effect)) {
            // Only the first pattern entry is used; the rest of the pattern is ignored by this
            // effect.
            int baseColor = this.pattern.get(0);
            // Pulse between fully off and full brightness
            float pulse = (Mth.m_14031_((gameTime + partialTicks) * 0.05f) + 1.0f) / 2.0f;
            int r = (int) (((baseColor >> 16) & 0xFF) * pulse);
            int g = (int) (((baseColor >> 8) & 0xFF) * pulse);
            int b = (int) ((baseColor & 0xFF) * pulse);
            rawColor = (r << 16) | (g << 8) | b;
        } else if (this.movementSpeed == 0) {
            // The pattern is static here; index 5 with a 3-colour pattern picks entry 2.
            int targetPatternIndex = this.index % this.pattern.size();
            rawColor = this.pattern.get(targetPatternIndex);
        } else {
            // Shift the pattern progressively based on time and movement speed velocity
            int shift = (int) (gameTime / Math.max(1, Math.abs(this.movementSpeed)));
            if (this.movementSpeed < 0) {
                shift = -shift;
            }
            // Java's % keeps the dividend's sign, so a negative result is wrapped: index 0, shift
            // 2 and size 3 give -2, which becomes 1.
            int targetPatternIndex = (this.index - shift) % this.pattern.size();
            if (targetPatternIndex < 0) {
                targetPatternIndex += this.pattern.size();
            }
            rawColor = this.pattern.get(targetPatternIndex);
        }

        // Values are truncated, so brightness 50 turns a channel of 255 into 127.
        float bMult = this.brightness / 100.0f;
        int r = (int) (((rawColor >> 16) & 0xFF) * bMult);
        int g = (int) (((rawColor >> 8) & 0xFF) * bMult);
        int b = (int) ((rawColor & 0xFF) * bMult);

        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    public static void clientTick(Level level, BlockPos pos, BlockState state, LedStripBlockEntity be) {
        if (ModList.get().isLoaded("shimmer")) {
            // partialTicks is 0, so the light's colour changes only on whole ticks.
            int color = be.getCurrentColor(level.m_46467_(), 0.0f);
            if (be.shimmerLight == null) {
                // The light is created on the first call, and later calls only update its colour.
                be.shimmerLight = ShimmerIntegration.createLight(be.f_58858_, color, 8.0f);
            } else {
                ShimmerIntegration.updateLight(be.shimmerLight, color);
            }
        }
    }

    @Override
    public void m_7651_() {
        if (f_58857_ != null && !f_58857_.f_46443_ && this.networkId != null) {
            // Unregisters before the superclass call, using this entity's id and position.
            LedNetworkManager.unregister(f_58857_, networkId, f_58858_);
        }
        super.m_7651_();
        if (ModList.get().isLoaded("shimmer") && this.shimmerLight != null) {
            ShimmerIntegration.removeLight(this.shimmerLight);
            // Nulling the handle means a repeated call won't remove the same light again.
            this.shimmerLight = null;
        }
    }

    public void updateData(int index, List<Integer> pattern, int movementSpeed, String effect, int brightness) {
        this.index = index;
        // Copies the list so later changes by the caller don't alter this LED; a null pattern
        // throws here.
        this.pattern = new ArrayList<>(pattern);
        this.movementSpeed = movementSpeed;
        this.effect = effect;
        this.brightness = brightness;
        this.m_6596_();
        if (this.f_58857_ != null) {
            // Sends a block update with the unchanged state so the new data reaches the client.
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        }
    }

    public void propagateNetwork(List<Integer> pattern, int movementSpeed, String effect, int brightness) {
        if (this.f_58857_ == null || this.f_58857_.f_46443_ || this.networkId == null)
            return;

        Set<BlockPos> networkPositions = LedNetworkManager.getPositionsInNetwork(
                this.f_58857_, this.networkId);
        for (BlockPos pos : networkPositions) {
            BlockEntity be = this.f_58857_.m_7702_(pos);
            if (be instanceof LedStripBlockEntity lbe) {
                // Each LED keeps its own index, so one shared pattern shows up shifted along the
                // strip; this entity is updated too.
                lbe.updateData(lbe.index, pattern, movementSpeed, effect, brightness);
            }
        }
    }

    public void checkRedstone(BlockState state, Level level, BlockPos pos) {
        if (level.f_46443_)
            return;

        // Force propagation on any block update (neighbor changed)
        // This ensures that even if the power state didn't change (e.g. powered by
        // ANOTHER source), we still sync.
        propagatePower();
    }

    /**
     * Works in two passes: collect the loaded LED entities while ORing their m_46753_ results,
     * then write that result to each one that differs. One powered LED therefore powers the whole
     * network. Only changed entities are marked and updated, and positions without an
     * LedStripBlockEntity are skipped.
     */
    public void propagatePower() {
        if (this.f_58857_ == null || this.f_58857_.f_46443_ || this.networkId == null)
            return;

        Set<BlockPos> networkPositions = LedNetworkManager.getPositionsInNetwork(
                this.f_58857_, this.networkId);

        boolean networkHasPower = false;

        // 1. Check if ANY block in network is powered
        List<LedStripBlockEntity> networkBEs = new ArrayList<>();
        for (BlockPos pos : networkPositions) {
            BlockEntity be = this.f_58857_.m_7702_(pos);
            if (be instanceof LedStripBlockEntity lbe) {
                networkBEs.add(lbe);
                if (this.f_58857_.m_46753_(pos)) {
                    networkHasPower = true;
                }
            }
        }

        // 2. Push that power to ALL blocks if they disagree
        for (LedStripBlockEntity lbe : networkBEs) {
            if (lbe.isPowered != networkHasPower) {
                lbe.isPowered = networkHasPower;
                lbe.m_6596_();
                lbe.f_58857_.m_7260_(lbe.f_58858_, lbe.m_58900_(), lbe.m_58900_(), 3);
            }
        }
    }

    @Override
    protected void m_183515_(CompoundTag pTag) {
        // NetworkId is left out when null, so after a reload onLoad assigns a new id.
        super.m_183515_(pTag);
        pTag.m_128405_("Index", this.index);
        pTag.m_128405_("MovementSpeed", this.movementSpeed);
        pTag.m_128359_("Effect", this.effect);
        pTag.m_128405_("Brightness", this.brightness);
        pTag.m_128379_("IsPowered", this.isPowered);
        if (this.networkId != null) {
            pTag.m_128362_("NetworkId", this.networkId);
        }

        int[] patternArray = new int[this.pattern.size()];
        for (int i = 0; i < this.pattern.size(); i++) {
            patternArray[i] = this.pattern.get(i);
        }
        pTag.m_128385_("Pattern", patternArray);
    }

    @Override
    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
        this.index = pTag.m_128451_("Index");
        this.movementSpeed = pTag.m_128451_("MovementSpeed");
        this.effect = pTag.m_128461_("Effect");
        this.isPowered = pTag.m_128471_("IsPowered");
        // Tags without a Brightness key get 100, so such an LED is not dimmed.
        if (pTag.m_128441_("Brightness")) {
            this.brightness = pTag.m_128451_("Brightness");
        } else {
            this.brightness = 100; // Default when no brightness is saved
        }

        if (pTag.m_128403_("NetworkId")) {
            this.networkId = pTag.m_128342_("NetworkId");
            // Registers right away only if the level is already set and f_46443_ is false;
            // otherwise onLoad registers it later.
            if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
                LedNetworkManager.register(this.f_58857_, networkId, this.f_58858_);
            }
        }

        this.pattern.clear();
        int[] patternArray = pTag.m_128465_("Pattern");
        for (int color : patternArray) {
            this.pattern.add(color);
        }
        // An empty array brings back the white default, so getCurrentColor has an entry to use.
        if (this.pattern.isEmpty()) {
            this.pattern.add(0xFFFFFF);
        }
    }

    @Override
    public CompoundTag m_5995_() {
        CompoundTag tag = super.m_5995_();
        // Writes the full saved state, including the network id and power flag, onto the
        // superclass tag for syncing.
        this.m_183515_(tag);
        return tag;
    }

    @Override
    public Packet m_58483_() {
        return this.getUpdatePacket();
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    public int getIndex() {
        return index;
    }

    public List<Integer> getPattern() {
        // Returns the stored list itself, so edits made through it skip the marking and block
        // update that updateData performs.
        return pattern;
    }

    public int getMovementSpeed() {
        return movementSpeed;
    }

    public String getEffect() {
        return effect;
    }

    public int getBrightness() {
        return brightness;
    }

    /**
     * Called by the block upon being placed to trigger network logic. Joins an
     * adjacent network or creates a new one.
     */
    public void onPlacedByPlayer() {
        if (this.f_58857_ == null || this.f_58857_.f_46443_)
            return;

        // Unregister old network if merging
        if (this.networkId != null) {
            // Removes the registration under the old id before that id is cleared.
            LedNetworkManager.unregister(this.f_58857_, this.networkId, this.f_58858_);
        }

        this.networkId = null;

        // Find an adjacent network to join
        for (Direction dir : Direction.values()) {
            BlockPos neighborPos = this.f_58858_.m_121945_(dir);
            BlockEntity be = this.f_58857_.m_7702_(neighborPos);
            if (be instanceof LedStripBlockEntity le) {
                UUID neighborId = le.networkId;
                if (neighborId != null) {
                    // Takes the first neighbour found, so two different adjacent networks are not
                    // merged.
                    this.networkId = neighborId;
                    break;
                }
            }
        }

        // If we're completely isolated, we need a new network
        if (this.networkId == null) {
            this.networkId = UUID.randomUUID();
        }

        LedNetworkManager.register(this.f_58857_, networkId, this.f_58858_);
        this.m_6596_();
        // Sends a block update so the client receives the new network id.
        this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
    }
}
