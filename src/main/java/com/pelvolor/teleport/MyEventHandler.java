/*
 * Drives the cast-then-teleport cycle for enchanted items. A right-click checks the destination,
 * experience and enchantment, marks the player in the teleporting map and starts item use. The use
 * Start event stretches the use to the configured casting time, Tick events add particles and
 * sound that grow with progress, Stop cancels the cast, and Finish teleports through
 * TeleportHandler and starts follow-up particles. Right-clicking an empty map is intercepted to
 * make a filled map carrying a teleport target. Subscriptions are tracked per entity and per
 * logical side, and the use handlers act only while isSubscribed holds for the side they run on.
 */
package com.pelvolor.teleport;

import com.pelvolor.teleport.enchantment.EnchantmentTeleport;

import java.util.HashMap;
import java.util.List;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemEmptyMap;
import net.minecraft.item.ItemMap;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatList;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderSpecificHandEvent;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class MyEventHandler
{
    public static final MyEventHandler instance = new MyEventHandler();

    // Tracks on which logical sides an entity is currently casting a teleport
    class Subscription
	{
		boolean server;
		boolean client;

		/**
		 * S and C mark the active sides, so [S.] means server only and [SC] means both.
		 */
		public String toString()
		{
		    return ("[" + (server ? "S" : ".") + (client ? "C" : ".") + "]");
		}
	}

    /**
     * One entry per casting entity; an entry is removed only once both side flags are cleared, so
     * each side can start and end its cast independently.
     */
    public HashMap<EntityLivingBase, Subscription> teleporting = new HashMap<EntityLivingBase, Subscription>();

    /**
     * Creates the entry on first use and sets only the flag for the side the entity's world is on;
     * a second call on the same side changes nothing.
     */
    public void subscribe(final EntityLivingBase entity)
    {
    	Subscription subscription = teleporting.get(entity);
    	if (subscription == null)
    	{
    		subscription = new Subscription();
    		teleporting.put(entity, subscription);
    	}

    	if (entity.func_130014_f_().field_72995_K)
    	{
    		subscription.client = true;
    	}
    	else
    	{
    		subscription.server = true;
    	}
    }

    /**
     * Clears the calling side's flag and drops the entry when the other side's flag is also false;
     * entities without an entry are ignored.
     */
    public void unsubscribe(final EntityLivingBase entity)
    {
    	Subscription subscription = teleporting.get(entity);
    	if (subscription == null) return;

    	if (entity.func_130014_f_().field_72995_K)
    	{
    		subscription.client = false;
    		if (!subscription.server)
    		{
    			teleporting.remove(entity);
    		}
    	}
    	else
    	{
    		subscription.server = false;
    		if (!subscription.client)
    		{
    			teleporting.remove(entity);
    		}
    	}
    }

    /**
     * Answers for the caller's side only, so an entry with just the server flag set reads false on
     * the client.
     */
    public boolean isSubscribed(final EntityLivingBase entity)
    {
    	Subscription subscription = teleporting.get(entity);
    	if (subscription != null)
    	{
    		return (entity.field_70170_p.field_72995_K ? subscription.client : subscription.server);
    	}
		return false;
	}

    @SubscribeEvent
    public void onItemRightClick (final PlayerInteractEvent.RightClickItem evt)
    {
		System.err.println("@@@ onItemRightClick");
		final EntityPlayer playerIn = evt.getEntityPlayer();
        final EnumHand handIn = evt.getHand();

        final ItemStack itemstack = playerIn.func_184586_b (handIn);
        // Empty maps are handled first and the event is cancelled, so the item's normal
        // right-click use does not also run.
        if (itemstack.func_77973_b() instanceof ItemEmptyMap)
        {
        	MyEventHandler.setupNewFilledMap(playerIn, handIn);
            evt.setCanceled(true);
        	return;
        }

        final BlockPos destination = TeleportHandler.getDestination (itemstack, playerIn);
        // With no destination the player only gets a status message and no use starts.
        if (destination == null)
        {
        	playerIn.func_146105_b (new TextComponentString ("nessuna destinazione"), true);
            return;
        }
        else if (!playerIn.field_71075_bZ.field_75098_d)
        {
        	// Creative players skip both checks; everyone else needs at least base levels and a
        	// teleport enchantment level above zero.
        	if (playerIn.field_71068_ca < TeleportHandler.base)
        	{
            	playerIn.func_146105_b (new TextComponentString ("esperienza insufficiente"), true);
                return;
        	}
        	else if (EnchantmentHelper.func_77506_a (EnchantmentTeleport.instance, itemstack) == 0)
        	{
            	playerIn.func_146105_b (new TextComponentString ("incantamento insufficiente"), true);
                return;
        	}
        }

        // Subscribing has to come before starting the hand's use, because the Start handler checks
        // isSubscribed to decide whether to set the casting duration.
        subscribe(playerIn);
        playerIn.func_184598_c (handIn);
    }

    @SubscribeEvent
    public void onItemUseStart(final LivingEntityUseItemEvent.Start evt)
    {
    	// Only subscribed entities get the casting time in ticks as their use duration; other item
    	// uses keep their own.
    	if (isSubscribed(evt.getEntityLiving()))
    	{
    		evt.setDuration ((int)TeleportHandler.castingTime);
    	}
		else
		{
			System.err.println("@@@ Non trovato " + evt.getEntityLiving() + " in " + teleporting);
		}
    }

    @SubscribeEvent
    public void onItemUseTick (final LivingEntityUseItemEvent.Tick evt)
    {
        final EntityLivingBase player = evt.getEntityLiving();
        if (isSubscribed(player))
        {
        	// The event's duration counts down the remaining ticks, so elapsed climbs from 0 to
        	// castingTime and castingProgress from 0 to 1.
        	final long count = evt.getDuration();
        	final long elapsed = TeleportHandler.castingTime - count;
        	final float castingProgress = (float)elapsed / TeleportHandler.castingTime;

        	final World world = player.field_70170_p;
        	// Effects run only on even elapsed ticks. With castingTime 20 and 10 ticks elapsed,
        	// progress is 0.5, so the loop spawns 3 particles (i < 3.0) and the sound plays at
        	// volume 0.35 and pitch 1.0.
        	if (0 == (elapsed & 1))
        	{
        		for (int i = 0; i < castingProgress * 6.0f; i++)
        		{
	        		world.func_175688_a (EnumParticleTypes.PORTAL,
	        				player.field_70165_t + (world.field_73012_v.nextDouble() - 0.5) * player.field_70130_N,
	        				player.field_70163_u + world.field_73012_v.nextDouble() * player.field_70131_O,
	        				player.field_70161_v + (world.field_73012_v.nextDouble() - 0.5) * player.field_70130_N,
	        				(world.field_73012_v.nextDouble() - 0.5) * 2.0, -world.field_73012_v.nextDouble(), (world.field_73012_v.nextDouble() - 0.5) * 2.0);
        		}
        		world.func_184148_a (null, player.field_70165_t, player.field_70163_u, player.field_70161_v, GiacomosTeleport.castingSoundEvent, player.func_184176_by(),
        						 0.0f + 0.7f * castingProgress, 0.1f + 1.8f * castingProgress);
        	}
        }
    }

    @SubscribeEvent
    public void onItemUseStop (LivingEntityUseItemEvent.Stop evt)
    {
    	// A use released early clears this side's flag without teleporting; entities that were
    	// never subscribed are left alone.
    	unsubscribe (evt.getEntityLiving());
    }

    @SubscribeEvent
    public void onItemUseFinish (LivingEntityUseItemEvent.Finish evt)
    {
		System.err.println("@@@ LivingEntityUseItemEvent.Finish evt=" + evt);
    	final EntityLivingBase entityLiving = evt.getEntityLiving();

    	// Only a finished cast that is still subscribed teleports, and its side flag is cleared
    	// first, so the entity no longer counts as casting.
    	if (isSubscribed(entityLiving))
    	{
    		unsubscribe(entityLiving);

    		final ItemStack stack = evt.getItem();
        	if (entityLiving instanceof EntityPlayer)
        	{
	            final EntityPlayer entityplayer = (EntityPlayer) entityLiving;
	            final World world = entityplayer.field_70170_p;
	            entityplayer.func_71029_a (StatList.func_188057_b (stack.func_77973_b()));
	
	            // Creative players go through teleportCreative and all others through
	            // teleportNormal.
	            if (!entityplayer.field_71075_bZ.field_75098_d)
	            {
	                TeleportHandler.teleportNormal(world, entityplayer, stack);
	            }
	            else
	            {
	                TeleportHandler.teleportCreative(world, entityplayer, stack);
	            }
	            world.func_184148_a (null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v,
	            				 GiacomosTeleport.completedSoundEvent, entityplayer.func_184176_by(), 0.7f, 1.9f);
	
	            final World worldIn = entityplayer.func_130014_f_();
	            worldIn.func_184148_a (null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v,
	            				   SoundEvents.field_187739_dZ, SoundCategory.PLAYERS, 0.5f, 0.9f + worldIn.field_73012_v.nextFloat() * 0.1f);
	            // Follow-up particles run for 20 ticks; ParticlesHandler returns at once when
	            // called on the server.
	            GiacomosTeleport.particlesHandler.subscribePlayer (entityplayer, 20);
        	}
    	}
    }

    @SubscribeEvent
    public void onTooltip (final ItemTooltipEvent event)
    {
        final ItemStack itemstackIn = event.getItemStack();
        final float enchLevel = EnchantmentHelper.func_77506_a(EnchantmentTeleport.instance, itemstackIn);
        if (enchLevel == 0.0f) return;

        final EntityPlayer playerIn = event.getEntityPlayer();

        final BlockPos destination = TeleportHandler.getDestination (itemstackIn, playerIn);
        int cost = TeleportHandler.getCost (playerIn, destination, itemstackIn);

        final List<String> tooltip = event.getToolTip();
        if (destination != null)
        {
            final double dx = destination.func_177958_n() - playerIn.field_70165_t;
            final double dz = destination.func_177952_p() - playerIn.field_70161_v;
            final double distance = Math.sqrt (dx * dx + dz * dz);

            // Uses the same formula as the GiacomosTeleport tooltip: horizontal distance divided
            // by factor times level, rounded up and added to base.
            cost = (int)(TeleportHandler.base + Math.ceil (distance / (TeleportHandler.factor * enchLevel)));
            tooltip.add (TextFormatting.ITALIC + "" + TextFormatting.DARK_AQUA + "" +
            			 new TextComponentTranslation ("teleport.distance.name").func_150260_c() + ": " + String.format ("%.02f", distance) + " " +
            			 new TextComponentTranslation ("teleport.distance.units").func_150260_c());
            tooltip.add (TextFormatting.ITALIC + "" + TextFormatting.DARK_AQUA + "" +
            			 new TextComponentTranslation ("teleport.cost.name").func_150260_c() + ": " + cost + " " +
            			 new TextComponentTranslation ("teleport.cost.units").func_150260_c());
        }

        if (playerIn.field_71068_ca < TeleportHandler.base)
        {
            tooltip.add(TextFormatting.RED + "" + new TextComponentTranslation("player.notEnoughExperience").func_150260_c());
        }
        else if (playerIn.field_71068_ca < cost)
        {
            tooltip.add(TextFormatting.RED + "" + new TextComponentTranslation("map.experience.low").func_150260_c());
        }

        if (destination == null)
        {
            tooltip.add(TextFormatting.RED + "" + new TextComponentTranslation("map.wrong.dimension").func_150260_c());
        }
    }

	/**
	 * Builds a new filled map from the player's world, X and Z, stores a teleport target in it
	 * through TeleportHandler.addGiacomosTarget, and spends one empty map from the given hand.
	 */
	public static void setupNewFilledMap (EntityPlayer player, EnumHand hand)
	{
		System.err.println("@@@ setupNewFilledMap");
        final ItemStack emptyMapItemstack = player.func_184586_b(hand);
        final int emptyMapCount = emptyMapItemstack.func_190916_E();

        final World world = player.func_130014_f_();
        final ItemStack filledMapItemstack = ItemMap.func_190906_a(world, player.field_70165_t, player.field_70161_v, (byte)0, true, false);

        TeleportHandler.addGiacomosTarget (filledMapItemstack, player);

        // Creative players keep their empty map; everyone else loses one from the stack.
        if (!player.field_71075_bZ.field_75098_d)
        {
        	emptyMapItemstack.func_190918_g(1);
            player.func_71029_a(StatList.func_188057_b(Items.field_151148_bJ));
        }

        // When the last map is gone, the filled map takes the hand slot; otherwise it goes into
        // the inventory, or is dropped when the inventory is full.
        if (emptyMapItemstack.func_190926_b())
        {
            player.func_184611_a (hand, filledMapItemstack);
            ForgeEventFactory.onPlayerDestroyItem (player, emptyMapItemstack, hand);
        }
        else
        {
            if (!player.field_71071_by.func_70441_a (filledMapItemstack))
            {
                player.func_71019_a (filledMapItemstack, false);
            }
            // The count differs only after a map was taken, that is outside creative, and then the
            // shrunk stack is set back into the hand.
            if (emptyMapItemstack.func_190916_E() != emptyMapCount)
            {
            	player.func_184611_a (hand, emptyMapItemstack);
            }
        }
	}

	@SubscribeEvent
	public void onRenderSpecificHandEvent(RenderSpecificHandEvent evt)
	{
	}
}
