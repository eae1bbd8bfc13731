// Stand-in for JEI's RecipeType (host; not served).
package mezz.jei.api.recipe;

import net.minecraft.resources.ResourceLocation;

/**
 * Equal only to itself here, whereas JEI's compares the uid and recipe class.
 */
public class RecipeType<T> {
    private final ResourceLocation uid;
    private final Class<? extends T> recipeClass;

    public RecipeType(ResourceLocation uid, Class<? extends T> recipeClass) {
        this.uid = uid;
        this.recipeClass = recipeClass;
    }

    public static <T> RecipeType<T> create(String namespace, String path, Class<? extends T> recipeClass) {
        return new RecipeType<>(new ResourceLocation(namespace, path), recipeClass);
    }

    public ResourceLocation getUid() {
        return uid;
    }
}
