// Stand-in for Mojang Brigadier, not the real library.
package com.mojang.brigadier.tree;
public class RootCommandNode<S> extends CommandNode<S> {
    public RootCommandNode() { super(null, source -> true); }
    @Override public String getName() { return ""; }
}
