// Stand-in for the host (Forge 43), written from the mod's calls: not the real class.
package net.minecraftforge.fml;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/** Loads a mod as Forge does on a client: construction, the registry events, then common and client setup. */
public class ModLoader {

    public static Object load(Class<?> modClass) throws ReflectiveOperationException {
        ModList.get().setLoaded(modClass.getAnnotation(Mod.class).value(), true);
        Object mod = modClass.getConstructor().newInstance();
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        bus.post(new RegisterEvent(ForgeRegistries.BLOCKS));
        bus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        bus.post(new RegisterEvent(ForgeRegistries.BLOCK_ENTITY_TYPES));
        bus.post(new FMLCommonSetupEvent());
        bus.post(new FMLClientSetupEvent());
        return mod;
    }
}
