// Stand-in for Forestry's IForestryRecipe (outside code, not served).
package forestry.api.recipes;

import net.minecraft.world.Container;
import net.minecraft.world.item.crafting.Recipe;

public interface IForestryRecipe extends Recipe<Container> {
}
