// Stand-in for the Bukkit API (stubs/): a player placed a block; it is already in the world.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.ItemStack;

public class BlockPlaceEvent extends BlockEvent implements Cancellable {

    private final BlockState replacedState;
    private final ItemStack itemInHand;
    private final Player player;
    private boolean cancelled;

    public BlockPlaceEvent(Block placedBlock, BlockState replacedState, ItemStack itemInHand, Player player) {
        super(placedBlock);
        this.replacedState = replacedState;
        this.itemInHand = itemInHand;
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public Block getBlockPlaced() {
        return block;
    }

    /** What was there before; put back when the event is cancelled. */
    public BlockState getBlockReplacedState() {
        return replacedState;
    }

    public ItemStack getItemInHand() {
        return itemInHand;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
