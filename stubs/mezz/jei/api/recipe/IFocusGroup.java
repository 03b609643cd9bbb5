// Stand-in for the JEI 15 API, not the real library.
package mezz.jei.api.recipe;

public interface IFocusGroup {}
