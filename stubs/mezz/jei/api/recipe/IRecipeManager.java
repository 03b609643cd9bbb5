// Stand-in for the JEI 15 API, not the real library.
package mezz.jei.api.recipe;

import java.util.Collection;
import java.util.List;
import mezz.jei.api.recipe.category.IRecipeCategory;

/**
 * Only part of JEI's recipe manager is declared; category lookups and hiding whole categories are
 * absent here.
 */
public interface IRecipeManager {
    <T> void addRecipes(RecipeType<T> recipeType, List<T> recipes);
    <T> void hideRecipes(RecipeType<T> recipeType, Collection<T> recipes);
    <T> void unhideRecipes(RecipeType<T> recipeType, Collection<T> recipes);
    <R> IRecipeLookup<R> createRecipeLookup(RecipeType<R> recipeType);
    <T> IRecipeCategory<T> getRecipeCategory(RecipeType<T> recipeType);
}
