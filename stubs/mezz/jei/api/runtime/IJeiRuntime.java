// Stand-in for the JEI 15 API, not the real library.
package mezz.jei.api.runtime;

import mezz.jei.api.recipe.IRecipeManager;

public interface IJeiRuntime {
    IIngredientManager getIngredientManager();
    IRecipeManager getRecipeManager();
}
