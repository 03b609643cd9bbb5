// Stand-in for the JEI 15 API, not the real library.
package mezz.jei.api.helpers;

public interface IJeiHelpers {
    IGuiHelper getGuiHelper();
}
