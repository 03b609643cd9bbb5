/*
 * Builds the client-side Forge config spec, with three settings in a "display" section: background
 * blur, background opacity and the TaCZ 3D preview. The static initializer creates the values and
 * builds the spec once. Callers read each setting through its public handle.
 */
package com.callemex.csgobox.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class ClientConfig {
    /**
     * Built after the section is popped, so it contains all three values.
     */
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue BLUR;
    public static final ForgeConfigSpec.DoubleValue BACKGROUND_OPACITY;
    public static final ForgeConfigSpec.BooleanValue TACZ_3D_PREVIEW;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        builder.push("display");
        BLUR = builder
                .comment("Enable the opening-screen blur. Disable if another mod or shader causes flickering.", "开箱背景模糊；遇到光影或其他模组闪烁时可关闭。")
                .define("blurEnabled", true);
        // Clamped to 0–1 with default 0.5; BoxScreen multiplies it into the background alpha.
        BACKGROUND_OPACITY = builder
                .comment("Opening-screen background opacity. 0 = transparent, 1 = opaque.", "开箱背景不透明度：0 为透明，1 为不透明。")
                .defineInRange("backgroundOpacity", 0.5, 0.0, 1.0);
        TACZ_3D_PREVIEW = builder
                .comment("Render TaCZ guns as 3D models on the reward inspection screen.", "中奖检视使用 TaCZ 三维枪械模型；关闭后使用其背包图标。")
                .define("tacz3dPreview", true);
        builder.pop();

        SPEC = builder.build();
    }

    private ClientConfig() {}
}
