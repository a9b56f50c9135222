// The host's part, as Forge does it: loads the mod, then places one LED strip as a player would.
// Run after building: java -cp target/classes example/LoadMod.java

import com.pelrofen.goveled.GoveLed;
import com.pelrofen.goveled.block.LedStripBlock;
import com.pelrofen.goveled.block.LedStripBlockEntity;
import com.pelrofen.goveled.init.BlockInit;
import com.pelrofen.goveled.init.ItemInit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Loads the mod, prints what registration left in the block, item and block-entity registries,
 * then has a server player use the LED strip item on the top face of a block at the origin.
 * Control runs from mod loading, through a level holding one ground block and a player with the
 * strip in the main hand, to the item's use-on call. The block above the ground is then read back.
 * Each face property that the state has and that is set gets printed, followed by the block
 * entity's network id and its current colour.
 */
public class LoadMod {

    public static void main(String[] args) throws Exception {
        // Everything below reads registry entries or the init suppliers, so the mod is loaded
        // before anything else.
        ModLoader.load(GoveLed.class);
        System.out.println("Blocks: " + ForgeRegistries.BLOCKS.entries.keySet());
        System.out.println("Items: " + ForgeRegistries.ITEMS.entries.keySet());
        System.out.println("Block entity types: " + ForgeRegistries.BLOCK_ENTITY_TYPES.entries.keySet());

        Level level = new Level(false);
        BlockPos ground = new BlockPos(0, 0, 0);
        // The ground cell gets the reflective black block's default state, so the click below has
        // a block to place against.
        level.setBlock(ground, BlockInit.REFLECTIVE_BLACK_BLOCK.get().m_49966_());

        ServerPlayer player = new ServerPlayer(level);
        ItemStack strip = new ItemStack(ItemInit.LED_STRIP.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, strip);
        // The click hits the top face at the centre of its upper surface, (0.5, 1.0, 0.5); where
        // the strip ends up is decided by the item.
        strip.m_41720_().m_6225_(new UseOnContext(level, player, InteractionHand.MAIN_HAND, strip, ground,
                Direction.UP, new Vec3(0.5, 1.0, 0.5)));

        // The cell above the clicked face. A strip placed this way lights the clicked face, UP.
        BlockPos placed = ground.m_121945_(Direction.UP);
        BlockState state = level.m_8055_(placed);
        LedStripBlockEntity led = (LedStripBlockEntity) level.m_7702_(placed);
        for (Direction face : Direction.values()) {
            // getPropertyForFace falls back to UP, and the placed block may lack the face
            // properties, so the has-property check runs before the value is read.
            if (state.m_61138_(LedStripBlock.getPropertyForFace(face)) && state.m_61143_(LedStripBlock.getPropertyForFace(face))) {
                System.out.println("Placed led_strip at " + placed + ", lit face " + face);
            }
        }
        System.out.println("Network id: " + led.networkId);
        // Colour at the level's game time with a partial tick of zero, printed as eight hex digits
        // with the alpha byte included.
        System.out.printf("Colour: 0x%08X%n", led.getCurrentColor(level.m_46467_(), 0.0f));
    }
}
