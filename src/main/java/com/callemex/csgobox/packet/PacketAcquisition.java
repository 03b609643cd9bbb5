/*
 * Carries one AcquisitionSummary to the client: an id and a key string, then two rule sets, the
 * box rules first and the key rules second. toBytes and the buffer constructor must walk the same
 * fields in the same order with the same limits, since nothing in the stream marks where a field
 * ends. Each rule set is three optional sections, crafting, drop and trade, and each section is
 * preceded by a boolean flag. handle passes the decoded summary to ClientAcquisitions.accept, and
 * only on the client side.
 */
package com.callemex.csgobox.packet;

import com.callemex.csgobox.config.AcquisitionDefinition;
import com.callemex.csgobox.config.AcquisitionSummary;
import com.callemex.csgobox.gui.client.ClientAcquisitions;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public record PacketAcquisition(AcquisitionSummary summary) {
    public PacketAcquisition(FriendlyByteBuf buffer) { this(new AcquisitionSummary(buffer.m_130136_(128), buffer.m_130136_(8192), readRules(buffer), readRules(buffer))); }

    /**
     * A cleared flag leaves its section null, so the result holds only the sections that were
     * enabled. For example, flags true, false, false yield a crafting section with a null drop and
     * a null trade.
     */
    private static AcquisitionDefinition readRules(FriendlyByteBuf buffer) {
        AcquisitionDefinition.Crafting crafting = null;
        AcquisitionDefinition.Drop drop = null;
        AcquisitionDefinition.Trade trade = null;
        if (buffer.readBoolean()) {
            List<String> ingredients = new ArrayList<>();
            // Exactly nine ingredient strings are read, so writeRules must emit a list of exactly
            // nine for the fields after it to line up.
            for (int index = 0; index < 9; index++) ingredients.add(buffer.m_130136_(8192));
            crafting = new AcquisitionDefinition.Crafting(true, ingredients, buffer.m_130242_());
        }
        if (buffer.readBoolean()) {
            float chance = buffer.readFloat();
            int count = buffer.m_130242_();
            int sourceCount = buffer.m_130242_();
            // The count is checked before the loop, so a negative or oversized value fails before
            // any source is read; 256 sources is the most accepted.
            if (sourceCount < 0 || sourceCount > 256) throw new IllegalArgumentException("Oversized drop sources");
            List<String> entities = new ArrayList<>();
            for (int index = 0; index < sourceCount; index++) entities.add(buffer.m_130136_(128));
            drop = new AcquisitionDefinition.Drop(true, chance, entities, count);
        }
        if (buffer.readBoolean()) {
            // The seven reads rely on Java evaluating arguments left to right. That gives the
            // order profession, level, cost, second cost, count, max uses, xp, which is the order
            // writeRules writes.
            trade = new AcquisitionDefinition.Trade(true, buffer.m_130136_(128), buffer.m_130242_(), buffer.m_130136_(8192), buffer.m_130136_(8192), buffer.m_130242_(), buffer.m_130242_(), buffer.m_130242_());
        }
        return new AcquisitionDefinition(crafting, drop, trade);
    }

    private static void writeRules(FriendlyByteBuf buffer, AcquisitionDefinition rules) {
        AcquisitionDefinition.Crafting crafting = rules.crafting();
        buffer.writeBoolean(crafting.enabled());
        if (crafting.enabled()) {
            for (String ingredient : crafting.ingredients()) buffer.m_130072_(ingredient, 8192);
            buffer.m_130130_(crafting.count());
        }
        AcquisitionDefinition.Drop drop = rules.drop();
        buffer.writeBoolean(drop.enabled());
        if (drop.enabled()) {
            buffer.writeFloat(drop.chance()); buffer.m_130130_(drop.count()); buffer.m_130130_(drop.entities().size());
            for (String entity : drop.entities()) buffer.m_130072_(entity, 128);
        }
        AcquisitionDefinition.Trade trade = rules.trade();
        buffer.writeBoolean(trade.enabled());
        if (trade.enabled()) {
            buffer.m_130072_(trade.profession(), 128); buffer.m_130130_(trade.level()); buffer.m_130072_(trade.cost(), 8192);
            buffer.m_130072_(trade.secondCost(), 8192); buffer.m_130130_(trade.count()); buffer.m_130130_(trade.maxUses());
            buffer.m_130130_(trade.xp());
        }
    }

    public void toBytes(FriendlyByteBuf buffer) { buffer.m_130072_(summary.id(), 128); buffer.m_130072_(summary.key(), 8192); writeRules(buffer, summary.boxRules()); writeRules(buffer, summary.keyRules()); }

    public void handle(Supplier<NetworkEvent.Context> context) {
        NetworkEvent.Context ctx = context.get();
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientAcquisitions.accept(summary)));
        ctx.setPacketHandled(true);
    }
}
