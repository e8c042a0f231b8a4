// The example: the host's part of one use of a mod in the stand-in game, in a flat world with ground up to Y 63.
// Arguments: modid, x, z, levels, power.
package example;

import com.pelvolor.recall.GiacomosRecallMod;
import com.pelvolor.teleport.GiacomosTeleport;

import java.io.File;
import java.util.Map;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.translation.LanguageMap;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Loader;

public class Example
{
	public static void main(String[] args) throws Exception
	{
		if (args.length != 5) throw new IllegalArgumentException("arguments: modid x z levels power");
		Class<?> modClass;
		if (args[0].equals(GiacomosTeleport.MODID)) modClass = GiacomosTeleport.class;
		else if (args[0].equals(GiacomosRecallMod.MODID)) modClass = GiacomosRecallMod.class;
		else throw new IllegalArgumentException("no mod " + args[0] + ": " + GiacomosTeleport.MODID + " or " + GiacomosRecallMod.MODID);
		Loader.loadMod(modClass, new File("config"));

		WorldServer world = new WorldServer(new WorldProvider(0, true), 63);
		EntityPlayerMP player = new EntityPlayerMP(world, "Player");
		BlockPos spawn = world.func_175694_M();
		player.func_70012_b(spawn.func_177958_n(), spawn.func_177956_o(), spawn.func_177952_p(), 0.0F, 0.0F);
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151148_bJ));
		player.processRightClick(EnumHand.MAIN_HAND);
		ItemStack map = player.func_184586_b(EnumHand.MAIN_HAND);

		player.func_70012_b(Integer.parseInt(args[1]), spawn.func_177956_o(), Integer.parseInt(args[2]), 0.0F, 0.0F);
		EnchantmentHelper.func_82782_a(EnchantmentHelper.getEnchantingTableEnchantments(map, Integer.parseInt(args[4])), map);
		player.field_71068_ca = Integer.parseInt(args[3]);
		for (Map.Entry<Enchantment, Integer> enchantment : EnchantmentHelper.func_82781_a(map).entrySet())
		{
			System.out.println("Enchantment: " + LanguageMap.translate(enchantment.getKey().getName()) + ", level " + enchantment.getValue());
		}
		System.out.println("Tooltip:");
		for (String line : map.getTooltip(player, true))
		{
			System.out.println("  " + line.replaceAll("\u00a7.", ""));
		}

		System.out.println("Right-click at " + player.func_180425_c() + " with " + player.field_71068_ca + " levels");
		player.processRightClick(EnumHand.MAIN_HAND);
		while (player.isHandActive())
		{
			player.func_70071_h_();
		}
		for (ITextComponent message : player.statusMessages)
		{
			System.out.println("Message: " + message.func_150260_c());
		}
		System.out.println("Player at X " + player.field_70165_t + " Y " + player.field_70163_u + " Z " + player.field_70161_v + ", " + player.field_71068_ca + " levels left");
		System.out.println("Map cooldown: " + player.func_184811_cZ().getTicksLeft(map.func_77973_b()) + " ticks");
	}
}
