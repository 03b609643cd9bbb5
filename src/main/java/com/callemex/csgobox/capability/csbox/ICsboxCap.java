/*
 * Interface for a capability that holds a seed, a mode, an item stack and a grade, saved and
 * restored as a CompoundTag.
 */
package com.callemex.csgobox.capability.csbox;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.INBTSerializable;

public interface ICsboxCap extends INBTSerializable<CompoundTag> {
    public long playerSeed();
    /**
     * Each setter returns a value of the stored type; the implementation decides what it returns.
     */
    public long setSeed(long s);

    public int mode();
    public int setMode(int mode);

    public ItemStack setItem(ItemStack item);
    public ItemStack getItem();

    public int getGrade();
    public int setGrade(int grade);

}
