/*
 * Forms the stage of a fluent command definition at which four typed arguments have been declared,
 * with A1 to A4 standing for their values. Every call writes through to one shared CommandBuilder.
 * Permission and executor calls forward to it and return this same stage. Each argument method
 * builds an ArgConfig, appends it with addArg and returns a fresh CommandBuilder5 around the same
 * root, so the fifth value type enters the signature. Arguments therefore reach the root in the
 * order the chain declares them, and register hands the finished definition to the root.
 */
package me.telnero.catoapi.spigot.command;

import java.util.Collection;
import java.util.function.Consumer;

import me.telnero.catoapi.spigot.utils.CatoResourceLocation;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Holds no state of its own beyond the root reference. The type parameters exist only at compile
 * time, where they make the executor's signature match the arguments declared so far.
 */
public class CommandBuilder4<A1, A2, A3, A4> {
   /**
    * Shared with every earlier and later stage of the chain. All settings land here, so a stage
    * object can be dropped once its method has returned.
    */
   private final CommandBuilder root;

   /**
    * Wraps an existing root and does not change it. A null root is stored as it is and throws
    * NullPointerException on the first forwarding call.
    */
   public CommandBuilder4(CommandBuilder root) {
      this.root = root;
   }

   /**
    * Gives access to the shared builder for settings that this stage does not forward.
    */
   public CommandBuilder getRoot() {
      return this.root;
   }

   /**
    * Forwards to the root and returns this stage, so the chain keeps its four type parameters.
    */
   public CommandBuilder4<A1, A2, A3, A4> permissionLevel(int level) {
      this.root.permissionLevel(level);
      return this;
   }

   /**
    * Calls the root's permission(int), which is a separate root method from permissionLevel; both
    * calls stay on this stage.
    */
   public CommandBuilder4<A1, A2, A3, A4> permission(int level) {
      this.root.permission(level);
      return this;
   }

   /**
    * Passes the node string unchanged; any check on it is left to the root.
    */
   public CommandBuilder4<A1, A2, A3, A4> permission(String permissionNode) {
      this.root.permission(permissionNode);
      return this;
   }

   /**
    * Sends the node and the fallback level together in a single root call.
    */
   public CommandBuilder4<A1, A2, A3, A4> permission(String permissionNode, int defaultLevel) {
      this.root.permission(permissionNode, defaultLevel);
      return this;
   }

   /**
    * The Executor4 type ties the callback to A1 through A4 at compile time, so an executor written
    * for a different argument list will not compile here. The root receives it through
    * setExecutor, and this stage is returned for further chaining.
    */
   public CommandBuilder4<A1, A2, A3, A4> executes(CommandExecutor.Executor4<A1, A2, A3, A4> executor) {
      this.root.setExecutor(executor);
      return this;
   }

   /**
    * Ends the chain. Nothing is returned, and the registering itself is done by the root.
    */
   public void register() {
      this.root.register();
   }

   /**
    * Shortest form: delegates with optional set to false, so the argument is declared required.
    */
   public CommandBuilder5<A1, A2, A3, A4, Player> playerArg(String name) {
      return this.playerArg(name, false);
   }

   /**
    * Appends a PLAYER config before creating the next stage. The new CommandBuilder5 wraps the
    * same root, so the order of these calls decides the argument position.
    */
   public CommandBuilder5<A1, A2, A3, A4, Player> playerArg(String name, boolean optional) {
      this.root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYER, optional));
      return new CommandBuilder5<>(this.root);
   }

   /**
    * Lets the caller adjust the config before it is handed to the root. A literal null as the
    * second argument compiles only against this overload, because null cannot be a boolean. That
    * null is then skipped by the check below.
    */
   public CommandBuilder5<A1, A2, A3, A4, Player> playerArg(String name, Consumer<ArgConfig> configConsumer) {
      ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYER);
      // Skipping a null consumer leaves the config exactly as the two-argument constructor made
      // it.
      if (configConsumer != null) {
         configConsumer.accept(config);
      }

      this.root.addArg(config);
      return new CommandBuilder5<>(this.root);
   }

   /**
    * Follows the player pattern, with ENTITY as the declared type and Entity as the fifth value
    * type.
    */
   public CommandBuilder5<A1, A2, A3, A4, Entity> entityArg(String name) {
      return this.entityArg(name, false);
   }

   public CommandBuilder5<A1, A2, A3, A4, Entity> entityArg(String name, boolean optional) {
      this.root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITY, optional));
      return new CommandBuilder5<>(this.root);
   }

   public CommandBuilder5<A1, A2, A3, A4, Entity> entityArg(String name, Consumer<ArgConfig> configConsumer) {
      ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITY);
      if (configConsumer != null) {
         configConsumer.accept(config);
      }

      this.root.addArg(config);
      return new CommandBuilder5<>(this.root);
   }

   /**
    * PLAYERS yields a Collection<Player> value, unlike PLAYER's single Player.
    */
   public CommandBuilder5<A1, A2, A3, A4, Collection<Player>> playersArg(String name) {
      return this.playersArg(name, false);
   }

   public CommandBuilder5<A1, A2, A3, A4, Collection<Player>> playersArg(String name, boolean optional) {
      this.root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYERS, optional));
      return new CommandBuilder5<>(this.root);
   }

   public CommandBuilder5<A1, A2, A3, A4, Collection<Player>> playersArg(String name, Consumer<ArgConfig> configConsumer) {
      ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYERS);
      if (configConsumer != null) {
         configConsumer.accept(config);
      }

      this.root.addArg(config);
      return new CommandBuilder5<>(this.root);
   }

   /**
    * ENTITIES is the collection counterpart of ENTITY, typed as Collection<Entity>.
    */
   public CommandBuilder5<A1, A2, A3, A4, Collection<Entity>> entitiesArg(String name) {
      return this.entitiesArg(name, false);
   }

   public CommandBuilder5<A1, A2, A3, A4, Collection<Entity>> entitiesArg(String name, boolean optional) {
      this.root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITIES, optional));
      return new CommandBuilder5<>(this.root);
   }

   public CommandBuilder5<A1, A2, A3, A4, Collection<Entity>> entitiesArg(String name, Consumer<ArgConfig> configConsumer) {
      ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITIES);
      if (configConsumer != null) {
         configConsumer.accept(config);
      }

      this.root.addArg(config);
      return new CommandBuilder5<>(this.root);
   }

   /**
    * The location overloads are also the target of blockPosArg and vec3Arg, so a change here
    * affects all three method families.
    */
   public CommandBuilder5<A1, A2, A3, A4, Location> locationArg(String name) {
      return this.locationArg(name, false);
   }

   public CommandBuilder5<A1, A2, A3, A4, Location> locationArg(String name, boolean optional) {
      this.root.addArg(new ArgConfig(name, ArgConfig.ArgType.LOCATION, optional));
      return new CommandBuilder5<>(this.root);
   }

   public CommandBuilder5<A1, A2, A3, A4, Location> locationArg(String name, Consumer<ArgConfig> configConsumer) {
      ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LOCATION);
      if (configConsumer != null) {
         configConsumer.accept(config);
      }

      this.root.addArg(config);
      return new CommandBuilder5<>(this.root);
   }

   /**
    * Alias that produces a LOCATION config exactly as locationArg does, with no block-specific
    * setting.
    */
   public CommandBuilder5<A1, A2, A3, A4, Location> blockPosArg(String name) {
      return this.locationArg(name);
   }

   public CommandBuilder5<A1, A2, A3, A4, Location> blockPosArg(String name, boolean optional) {
      return this.locationArg(name, optional);
   }

   public CommandBuilder5<A1, A2, A3, A4, Location> blockPosArg(String name, Consumer<ArgConfig> configConsumer) {
      return this.locationArg(name, configConsumer);
   }

   /**
    * Another alias for locationArg; the config type is LOCATION here as well.
    */
   public CommandBuilder5<A1, A2, A3, A4, Location> vec3Arg(String name) {
      return this.locationArg(name);
   }

   public CommandBuilder5<A1, A2, A3, A4, Location> vec3Arg(String name, boolean optional) {
      return this.locationArg(name, optional);
   }

   public CommandBuilder5<A1, A2, A3, A4, Location> vec3Arg(String name, Consumer<ArgConfig> configConsumer) {
      return this.locationArg(name, configConsumer);
   }

   /**
    * Required INT argument with no bounds set by this method.
    */
   public CommandBuilder5<A1, A2, A3, A4, Integer> intArg(String name) {
      return this.intArg(name, false);
   }

   public CommandBuilder5<A1, A2, A3, A4, Integer> intArg(String name, boolean optional) {
      this.root.addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
      return new CommandBuilder5<>(this.root);
   }

   /**
    * Sets only the lower bound, through config.min. An int second argument selects this overload,
    * as in intArg("count", 1), while a boolean selects the optional form. There is no optional
    * flag here, so the two-argument constructor's default applies.
    */
   public CommandBuilder5<A1, A2, A3, A4, Integer> intArg(String name, int min) {
      ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
      config.min(min);
      this.root.addArg(config);
      return new CommandBuilder5<>(this.root);
   }

   /**
    * Shorthand for the four-argument form with optional set to false. For intArg("count", 1, 10),
    * the config gets range(1, 10).
    */
   public CommandBuilder5<A1, A2, A3, A4, Integer> intArg(String name, int min, int max) {
      return this.intArg(name, min, max, false);
   }

   /**
    * Both bounds go through config.range after the constructor has set the optional flag.
    */
   public CommandBuilder5<A1, A2, A3, A4, Integer> intArg(String name, int min, int max, boolean optional) {
      ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT, optional);
      config.range(min, max);
      this.root.addArg(config);
      return new CommandBuilder5<>(this.root);
   }

   /**
    * The consumer form starts from an INT config with no bounds; the consumer may add them.
    */
   public CommandBuilder5<A1, A2, A3, A4, Integer> intArg(String name, Consumer<ArgConfig> configConsumer) {
      ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
      if (configConsumer != null) {
         configConsumer.accept(config);
      }

      this.root.addArg(config);
      return new CommandBuilder5<>(this.root);
   }

   /**
    * The long overloads mirror the int ones, with LONG as the type and long values as bounds.
    */
   public CommandBuilder5<A1, A2, A3, A4, Long> longArg(String name) {
      return this.longArg(name, false);
   }

   public CommandBuilder5<A1, A2, A3, A4, Long> longArg(String name, boolean optional) {
      this.root.addArg(new ArgConfig(name, ArgConfig.ArgType.LONG, optional));
      return new CommandBuilder5<>(this.root);
   }

   /**
    * An int literal such as 5 widens to long, so longArg("ticks", 5) picks this overload and sets
    * only the minimum.
    */
   public CommandBuilder5<A1, A2, A3, A4, Long> longArg(String name, long min) {
      ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
      config.min(min);
      this.root.addArg(config);
      return new CommandBuilder5<>(this.root);
   }

   public CommandBuilder5<A1, A2, A3, A4, Long> longArg(String name, long min, long max) {
      return this.longArg(name, min, max, false);
   }

   public CommandBuilder5<A1, A2, A3, A4, Long> longArg(String name, long min, long max, boolean optional) {
      ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG, optional);
      config.range(min, max);
      this.root.addArg(config);
      return new CommandBuilder5<>(this.root);
   }

   public CommandBuilder5<A1, A2, A3, A4, Long> longArg(String name, Consumer<ArgConfig> configConsumer) {
      ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
      if (configConsumer != null) {
         configConsumer.accept(config);
      }

      this.root.addArg(config);
      return new CommandBuilder5<>(this.root);
   }

   /**
    * The enum class goes to ArgConfig.ofEnum rather than to the constructor, and E becomes the
    * fifth value type.
    */
   public <E extends Enum<E>> CommandBuilder5<A1, A2, A3, A4, E> enumArg(String name, Class<E> enumClass) {
      return this.enumArg(name, enumClass, false);
   }

   public <E extends Enum<E>> CommandBuilder5<A1, A2, A3, A4, E> enumArg(String name, Class<E> enumClass, boolean optional) {
      this.root.addArg(ArgConfig.ofEnum(name, enumClass, optional));
      return new CommandBuilder5<>(this.root);
   }

   /**
    * Builds through ofEnum with optional set to false, then lets the consumer change the config
    * before it is added.
    */
   public <E extends Enum<E>> CommandBuilder5<A1, A2, A3, A4, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig> configConsumer) {
      ArgConfig config = ArgConfig.ofEnum(name, enumClass, false);
      if (configConsumer != null) {
         configConsumer.accept(config);
      }

      this.root.addArg(config);
      return new CommandBuilder5<>(this.root);
   }

   /**
    * The double overloads follow the int pattern, with DOUBLE as the type.
    */
   public CommandBuilder5<A1, A2, A3, A4, Double> doubleArg(String name) {
      return this.doubleArg(name, false);
   }

   public CommandBuilder5<A1, A2, A3, A4, Double> doubleArg(String name, boolean optional) {
      this.root.addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional));
      return new CommandBuilder5<>(this.root);
   }

   /**
    * doubleArg("scale", 0) also lands here, because 0 widens to double.
    */
   public CommandBuilder5<A1, A2, A3, A4, Double> doubleArg(String name, double min) {
      ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
      config.min(min);
      this.root.addArg(config);
      return new CommandBuilder5<>(this.root);
   }

   public CommandBuilder5<A1, A2, A3, A4, Double> doubleArg(String name, double min, double max) {
      return this.doubleArg(name, min, max, false);
   }

   public CommandBuilder5<A1, A2, A3, A4, Double> doubleArg(String name, double min, double max, boolean optional) {
      ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional);
      config.range(min, max);
      this.root.addArg(config);
      return new CommandBuilder5<>(this.root);
   }

   public CommandBuilder5<A1, A2, A3, A4, Double> doubleArg(String name, Consumer<ArgConfig> configConsumer) {
      ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
      if (configConsumer != null) {
         configConsumer.accept(config);
      }

      this.root.addArg(config);
      return new CommandBuilder5<>(this.root);
   }

   /**
    * The float overloads follow the same pattern, with FLOAT as the type and float values as
    * bounds.
    */
   public CommandBuilder5<A1, A2, A3, A4, Float> floatArg(String name) {
      return this.floatArg(name, false);
   }

   public CommandBuilder5<A1, A2, A3, A4, Float> floatArg(String name, boolean optional) {
      this.root.addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional));
      return new CommandBuilder5<>(this.root);
   }

   public CommandBuilder5<A1, A2, A3, A4, Float> floatArg(String name, float min) {
      ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
      config.min(min);
      this.root.addArg(config);
      return new CommandBuilder5<>(this.root);
   }

   public CommandBuilder5<A1, A2, A3, A4, Float> floatArg(String name, float min, float max) {
      return this.floatArg(name, min, max, false);
   }

   public CommandBuilder5<A1, A2, A3, A4, Float> floatArg(String name, float min, float max, boolean optional) {
      ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional);
      config.range(min, max);
      this.root.addArg(config);
      return new CommandBuilder5<>(this.root);
   }

   public CommandBuilder5<A1, A2, A3, A4, Float> floatArg(String name, Consumer<ArgConfig> configConsumer) {
      ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
      if (configConsumer != null) {
         configConsumer.accept(config);
      }

      this.root.addArg(config);
      return new CommandBuilder5<>(this.root);
   }

   /**
    * BOOLEAN argument; there are no overloads with bounds for this type.
    */
   public CommandBuilder5<A1, A2, A3, A4, Boolean> booleanArg(String name) {
      return this.booleanArg(name, false);
   }

   public CommandBuilder5<A1, A2, A3, A4, Boolean> booleanArg(String name, boolean optional) {
      this.root.addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional));
      return new CommandBuilder5<>(this.root);
   }

   public CommandBuilder5<A1, A2, A3, A4, Boolean> booleanArg(String name, Consumer<ArgConfig> configConsumer) {
      ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BOOLEAN);
      if (configConsumer != null) {
         configConsumer.accept(config);
      }

      this.root.addArg(config);
      return new CommandBuilder5<>(this.root);
   }

   /**
    * Plain STRING argument; neither greedy nor word is applied to it.
    */
   public CommandBuilder5<A1, A2, A3, A4, String> stringArg(String name) {
      return this.stringArg(name, false);
   }

   public CommandBuilder5<A1, A2, A3, A4, String> stringArg(String name, boolean optional) {
      this.root.addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
      return new CommandBuilder5<>(this.root);
   }

   public CommandBuilder5<A1, A2, A3, A4, String> stringArg(String name, Consumer<ArgConfig> configConsumer) {
      ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
      if (configConsumer != null) {
         configConsumer.accept(config);
      }

      this.root.addArg(config);
      return new CommandBuilder5<>(this.root);
   }

   public CommandBuilder5<A1, A2, A3, A4, String> greedyStringArg(String name) {
      return this.greedyStringArg(name, false);
   }

   /**
    * Uses the same STRING type as stringArg and is told apart only by config.greedy().
    */
   public CommandBuilder5<A1, A2, A3, A4, String> greedyStringArg(String name, boolean optional) {
      ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
      config.greedy();
      this.root.addArg(config);
      return new CommandBuilder5<>(this.root);
   }

   /**
    * greedy is applied before the consumer runs, so the consumer's settings are made on top of a
    * config already marked greedy.
    */
   public CommandBuilder5<A1, A2, A3, A4, String> greedyStringArg(String name, Consumer<ArgConfig> configConsumer) {
      ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
      config.greedy();
      if (configConsumer != null) {
         configConsumer.accept(config);
      }

      this.root.addArg(config);
      return new CommandBuilder5<>(this.root);
   }

   public CommandBuilder5<A1, A2, A3, A4, String> wordStringArg(String name) {
      return this.wordStringArg(name, false);
   }

   /**
    * STRING config marked with config.word() instead of greedy.
    */
   public CommandBuilder5<A1, A2, A3, A4, String> wordStringArg(String name, boolean optional) {
      ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
      config.word();
      this.root.addArg(config);
      return new CommandBuilder5<>(this.root);
   }

   /**
    * word() comes before the consumer, in the same order as the greedy form.
    */
   public CommandBuilder5<A1, A2, A3, A4, String> wordStringArg(String name, Consumer<ArgConfig> configConsumer) {
      ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
      config.word();
      if (configConsumer != null) {
         configConsumer.accept(config);
      }

      this.root.addArg(config);
      return new CommandBuilder5<>(this.root);
   }

   public CommandBuilder5<A1, A2, A3, A4, ItemStack> itemArg(String name) {
      return this.itemArg(name, false);
   }

   /**
    * ITEM configs give ItemStack as the fifth value type.
    */
   public CommandBuilder5<A1, A2, A3, A4, ItemStack> itemArg(String name, boolean optional) {
      this.root.addArg(new ArgConfig(name, ArgConfig.ArgType.ITEM, optional));
      return new CommandBuilder5<>(this.root);
   }

   public CommandBuilder5<A1, A2, A3, A4, ItemStack> itemArg(String name, Consumer<ArgConfig> configConsumer) {
      ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ITEM);
      if (configConsumer != null) {
         configConsumer.accept(config);
      }

      this.root.addArg(config);
      return new CommandBuilder5<>(this.root);
   }

   public CommandBuilder5<A1, A2, A3, A4, World> worldArg(String name) {
      return this.worldArg(name, false);
   }

   /**
    * WORLD argument typed as World.
    */
   public CommandBuilder5<A1, A2, A3, A4, World> worldArg(String name, boolean optional) {
      this.root.addArg(new ArgConfig(name, ArgConfig.ArgType.WORLD, optional));
      return new CommandBuilder5<>(this.root);
   }

   public CommandBuilder5<A1, A2, A3, A4, World> worldArg(String name, Consumer<ArgConfig> configConsumer) {
      ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.WORLD);
      if (configConsumer != null) {
         configConsumer.accept(config);
      }

      this.root.addArg(config);
      return new CommandBuilder5<>(this.root);
   }

   /**
    * Alias that delegates to worldArg, so the config type is WORLD.
    */
   public CommandBuilder5<A1, A2, A3, A4, World> levelArg(String name) {
      return this.worldArg(name);
   }

   public CommandBuilder5<A1, A2, A3, A4, World> levelArg(String name, boolean optional) {
      return this.worldArg(name, optional);
   }

   public CommandBuilder5<A1, A2, A3, A4, World> levelArg(String name, Consumer<ArgConfig> configConsumer) {
      return this.worldArg(name, configConsumer);
   }

   public CommandBuilder5<A1, A2, A3, A4, CatoResourceLocation> idArg(String name) {
      return this.idArg(name, false);
   }

   /**
    * ID argument whose value type is CatoResourceLocation.
    */
   public CommandBuilder5<A1, A2, A3, A4, CatoResourceLocation> idArg(String name, boolean optional) {
      this.root.addArg(new ArgConfig(name, ArgConfig.ArgType.ID, optional));
      return new CommandBuilder5<>(this.root);
   }

   /**
    * The last argument kind. Like the others, it returns a new stage over the same root rather
    * than this one.
    */
   public CommandBuilder5<A1, A2, A3, A4, CatoResourceLocation> idArg(String name, Consumer<ArgConfig> configConsumer) {
      ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ID);
      if (configConsumer != null) {
         configConsumer.accept(config);
      }

      this.root.addArg(config);
      return new CommandBuilder5<>(this.root);
   }
}
