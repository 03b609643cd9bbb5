// Stand-in for the JEI 15 API, not the real library.
package mezz.jei.api.ingredients;

import mezz.jei.api.ingredients.subtypes.UidContext;

public interface IIngredientHelper<V> {
    String getUniqueId(V ingredient, UidContext context);
}
