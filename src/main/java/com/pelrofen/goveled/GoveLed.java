/*
 * Entry point of the mod. Its constructor hands the block, item and block-entity deferred
 * registers to the mod event bus. It then adds two listeners: common setup registers the network
 * packets, and client setup runs the client setup. Registration is wired at construction, before
 * either setup event fires.
 */
package com.pelrofen.goveled;

import com.pelrofen.goveled.client.ClientSetup;
import com.pelrofen.goveled.init.BlockEntityInit;
import com.pelrofen.goveled.init.BlockInit;
import com.pelrofen.goveled.init.ItemInit;
import com.pelrofen.goveled.network.NetworkHandler;

import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("goveled")
public class GoveLed {

    public GoveLed() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        BlockInit.BLOCKS.register(modEventBus);
        ItemInit.ITEMS.register(modEventBus);
        BlockEntityInit.BLOCK_ENTITIES.register(modEventBus);
        modEventBus.addListener(EventPriority.NORMAL, false, FMLCommonSetupEvent.class,
                event -> NetworkHandler.register());
        modEventBus.addListener(EventPriority.NORMAL, false, FMLClientSetupEvent.class,
                event -> ClientSetup.setup());
    }
}
