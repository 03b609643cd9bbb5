// Stand-in for the JEI 15 API, not the real library.
package mezz.jei.api.ingredients;

public interface ITypedIngredient<T> {
    T getIngredient();
}
