/*
 * Spawns portal particles around players, client-side only, for a number of ticks after a
 * teleport. Players map to their remaining ticks, and the handler registers itself on the event
 * bus when the first player is added and unregisters when the last one leaves, so onPlayerTick
 * runs only while someone is tracked.
 */
package com.pelvolor.teleport;

import java.util.HashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class ParticlesHandler
{
    public HashMap<EntityPlayer, Integer> players = new HashMap<>();

    public void subscribePlayer (final EntityPlayer entityplayer, final int duration)
    {
    	if (!entityplayer.field_70170_p.field_72995_K) return;

    	// Only listen to ticks while at least one player is being tracked
    	if (!players.containsKey (entityplayer) && players.size() == 0)
    	{
	        MinecraftForge.EVENT_BUS.register (this);
    	}
        // Subscribing a player who is already tracked just resets their remaining ticks.
        players.put (entityplayer, duration);
    }

    public void unsubscribePlayer (final EntityPlayer entityplayer)
    {
    	if (!entityplayer.field_70170_p.field_72995_K) return;

    	if (players.containsKey (entityplayer))
    	{
	    	// Unregistering before the final removal means the handler stops receiving ticks
	    	// exactly when the map becomes empty.
	    	if (players.size() == 1)
	    	{
	    		MinecraftForge.EVENT_BUS.unregister (this);
	    	}
    		players.remove (entityplayer);
    	}
    }

    @SubscribeEvent
    public void onPlayerTick (final TickEvent.PlayerTickEvent event)
    {
        if (event.phase != TickEvent.Phase.END)
        {
            return;
        }

        final EntityPlayer player = event.player;
        final World world = player.field_70170_p;
        if (!world.field_72995_K) return;

        Integer duration = players.get (player);
        if (duration == null) return;

        // When duration equals TeleportHandler.TIME_COOLDOWN, progress is 0 and count is 5, so the
        // <= loop spawns 6 particles; fewer follow as duration drops.
        final float cooldownProgress = (TeleportHandler.TIME_COOLDOWN - duration) / 20.0f;
    	final int count = (int)((1.0f - cooldownProgress) * 5);

    	for (int i = 0; i <= count; i++)
    	{
	        world.func_175688_a (EnumParticleTypes.PORTAL,
					player.field_70165_t + (world.field_73012_v.nextDouble() - 0.5) * player.field_70130_N,
					player.field_70163_u + world.field_73012_v.nextDouble() * player.field_70131_O,
					player.field_70161_v + (world.field_73012_v.nextDouble() - 0.5) * player.field_70130_N,
					(world.field_73012_v.nextDouble() - 0.5) * 2.0, -world.field_73012_v.nextDouble(), (world.field_73012_v.nextDouble() - 0.5) * 2.0);
    	}

    	// The counter drops once per END phase, and the player is removed when it reaches 0.
    	if (--duration <= 0)
		{
			unsubscribePlayer (player);
		}
		else
		{
			players.put (player, duration);
		}
    }
}
