/*
 * Asks an optional Iris API by reflection whether a shader pack is active or a shadow pass is
 * running. Any missing class, instance or method, and any failing call, reads as false. Each query
 * is resolved once, into a BooleanSupplier, when the class initialises.
 */
package com.callemex.csgobox.gui.client;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.util.function.BooleanSupplier;

final class GroundShaderCompatibility {
    private static final BooleanSupplier SHADOW_PASS =
            findBooleanQuery("isRenderingShadowPass");
    private static final BooleanSupplier SHADER_PACK =
            findBooleanQuery("isShaderPackInUse");

    private GroundShaderCompatibility() {}

    static boolean shadowPass() {
        return SHADOW_PASS.getAsBoolean();
    }

    static boolean shaderPackInUse() {
        return SHADER_PACK.getAsBoolean();
    }

    private static BooleanSupplier findBooleanQuery(String name) {
        try {
            Class<?> api = Class.forName("net.irisshaders.iris.api.v0.IrisApi");
            Object instance = api.getMethod("getInstance").invoke(null);
            MethodHandle method = MethodHandles.publicLookup()
                    .unreflect(api.getMethod(name)).bindTo(instance);
            return () -> {
                try {
                    return (boolean) method.invokeExact();
                } catch (Throwable ignored) {
                    return false;
                }
            };
        } catch (ReflectiveOperationException | LinkageError ignored) {
            return () -> false;
        }
    }
}
