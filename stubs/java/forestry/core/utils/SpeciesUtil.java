// Stand-in for Forestry's SpeciesUtil (outside code, not served): bee items of a species and life stage.
package forestry.core.utils;

import forestry.api.apiculture.genetics.BeeLifeStage;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class SpeciesUtil {
    public static final Supplier<BeeSpeciesType> BEE_TYPE = BeeSpeciesType::new;

    public static class BeeSpeciesType {
        /** One bee item per life stage, as Forestry registers them. */
        private static final Map<BeeLifeStage, Item> ITEMS = new EnumMap<>(BeeLifeStage.class);

        /** A stack of the stage's bee item whose tag names the species. */
        public ItemStack createStack(ResourceLocation species, BeeLifeStage stage) {
            Item item = ITEMS.computeIfAbsent(stage, lifeStage -> {
                Item bee = new Item(new Item.Properties().m_41487_(1));
                ForgeRegistries.ITEMS.register(new ResourceLocation("forestry", "bee_" + lifeStage.name().toLowerCase(Locale.ROOT)), bee);
                return bee;
            });
            ItemStack stack = new ItemStack(item);
            stack.m_41784_().m_128359_("Species", species.toString());
            return stack;
        }
    }
}
