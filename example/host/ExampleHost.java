/*
 * Runs the mod outside the game. load scans the mod's classes, builds the @Mod class, and posts
 * registry, config, client-setup and creative-tab events on the mod bus. It keeps the scanned
 * class list in a static field, which also records whether the one-time work has been done.
 * runJeiPlugins reuses that list, so it needs load first. World places machines in a server and a
 * client level that share one RecipeManager, and main chains loading, JEI, 600 ticks of work and
 * one screen draw.
 */
package host;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.electronwill.nightconfig.toml.TomlParser;
import com.zalbevel.industrialforestry.entities.IndustrialCentrifugeBlockEntity;
import com.zalbevel.industrialforestry.entities.IndustrialSqueezerBlockEntity;

import forestry.api.core.Product;
import forestry.core.gui.GuiForestryTitled;
import forestry.factory.recipes.CentrifugeRecipe;
import forestry.factory.recipes.SqueezerContainerRecipe;
import forestry.factory.recipes.SqueezerRecipe;

import java.io.Reader;
import java.net.URI;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * The example plays the host's part: Forge loading the mod, JEI calling its plugin, and a world
 * in which a centrifuge and a squeezer work.
 */
public class ExampleHost {
    /**
     * Same value as IndustrialForestry.MODID; main compares registry ids against it and
     * World.block looks blocks up under this namespace.
     */
    private static final String MODID = "industrialforestry";
    /**
     * Null until the first load fills it; the null check then makes every later load skip
     * scanning, construction and registration, and runJeiPlugins iterates it, so load must run
     * first.
     */
    private static List<Class<?>> modClasses;

    /**
     * Forge's part. The first call constructs the mod, registers its event subscribers, posts the
     * register events in the game's order, binds the data files' item tags and runs client setup;
     * every call loads the configs from gameDir/config and posts the loading event. Returns the
     * creative tab's contents.
     */
    public static List<ItemStack> load(Path gameDir) throws Exception {
        // The same bus the mod's constructor fetches from FMLJavaModLoadingContext, so whatever it
        // attaches there receives the events posted below.
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        boolean first = modClasses == null;
        if (first) {
            // Runs only here, once per JVM; for a jar it opens a new zip file system, which cannot
            // be opened a second time for the same jar.
            Path root = modRoot();
            modClasses = scanModClasses(root);
            for (Class<?> type : modClasses) {
                if (type.isAnnotationPresent(Mod.class)) {
                    // The mod id is set before the constructor runs, as the constructor registers
                    // its config through this same ModLoadingContext.
                    ModLoadingContext.get().activeModId = type.getAnnotation(Mod.class).value();
                    // Needs a public no-argument constructor; otherwise getConstructor throws and
                    // the exception leaves load.
                    type.getConstructor().newInstance();
                }
                // Only MOD-bus subscribers are registered and the annotation's Dist is never
                // checked, so IndustrialForestry.ClientModEvents is registered too; registering
                // the Class hooks its static @SubscribeEvent methods.
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD) {
                    modBus.register(type);
                }
            }
            // Each registry gets its own RegisterEvent in this list's order; FLUIDS is posted here
            // although main's printout leaves it out.
            for (ForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.FLUIDS, ForgeRegistries.ITEMS,
                    ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.MENU_TYPES, ForgeRegistries.RECIPE_SERIALIZERS, ForgeRegistries.RECIPE_TYPES)) {
                modBus.post(new RegisterEvent(registry));
            }
            // Tag files come from the same root that was scanned for classes.
            bindItemTags(root);
        }
        // Runs on every call, so a later load with another gameDir replaces the values an earlier
        // one left; LoadTest relies on this to restore defaults.
        for (ModConfig config : ModLoadingContext.get().configs) {
            Path file = gameDir.resolve("config").resolve(config.getFileName());
            UnmodifiableConfig values = TomlFormat.newConfig();
            // Without a file the spec receives an empty TOML config, which is how an empty gameDir
            // gives each setting its default in the tests.
            if (Files.exists(file)) {
                try (Reader reader = Files.newBufferedReader(file)) {
                    values = new TomlParser().parse(reader);
                }
            }
            // The spec takes the values before the Loading event is posted, so subscribers reading
            // it during the event see this file's values.
            config.getSpec().acceptConfig(values);
            modBus.post(new ModConfigEvent.Loading(config));
        }
        if (first) {
            // Comes after every register event and the first config load, so the menu types
            // ClientModEvents reads already exist.
            modBus.post(new FMLClientSetupEvent());
        }
        // A fresh event on each call, so entries never carry over from an earlier load; the list
        // comes back in the order subscribers added to it.
        BuildCreativeModeTabContentsEvent tab = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_257028_);
        modBus.post(tab);
        return tab.getEntries();
    }

    /** JEI's part: every @JeiPlugin class is built and handed the registrations. */
    public static void runJeiPlugins(IRecipeCatalystRegistration catalysts, IGuiHandlerRegistration guiHandlers) throws Exception {
        // Each call builds new plugin instances, and every plugin registers its catalysts before
        // its GUI handlers.
        for (Class<?> type : modClasses) {
            if (type.isAnnotationPresent(JeiPlugin.class)) {
                IModPlugin plugin = (IModPlugin) type.getConstructor().newInstance();
                plugin.registerRecipeCatalysts(catalysts);
                plugin.registerGuiHandlers(guiHandlers);
            }
        }
    }

    /** The mod's jar, or its classes folder. */
    private static Path modRoot() throws Exception {
        // The root is found through the mod's mods.toml; if that resource is absent getResource
        // gives null and toURI throws.
        URI location = ExampleHost.class.getResource("/META-INF/mods.toml").toURI();
        // A jar URI is opened as a zip file system and its root used; a plain file such as
        // root/META-INF/mods.toml goes up two parents to root.
        return location.getScheme().equals("jar")
                ? FileSystems.newFileSystem(location, Map.of()).getPath("/")
                : Path.of(location).getParent().getParent();
    }

    /** The game's data loading: binds the item tags of data/<ns>/tags/items/<path>.json, in id order. */
    private static void bindItemTags(Path root) throws Exception {
        // Group 1 is the namespace, group 2 the rest of the path, so
        // data/industrialforestry/tags/items/upgrades/chance.json gives
        // industrialforestry:upgrades/chance; (.+) lets tag paths hold slashes.
        Pattern tagFile = Pattern.compile("data/([^/]+)/tags/items/(.+)\\.json");
        try (Stream<Path> files = Files.walk(root)) {
            // Paths are made relative to root because matches() needs the whole string to fit;
            // sorting by id string then gives a fixed order, as Files.walk promises none.
            files.map(path -> tagFile.matcher(root.relativize(path).toString()))
                    .filter(Matcher::matches)
                    .map(file -> new ResourceLocation(file.group(1), file.group(2)))
                    .sorted(Comparator.comparing(ResourceLocation::toString))
                    .forEach(ItemTags::create);
        }
    }

    /** Every class in the mod's jar, or its classes folder, loaded without being initialised. */
    private static List<Class<?>> scanModClasses(Path root) throws Exception {
        try (Stream<Path> files = Files.walk(root)) {
            // A file com/example/Outer$Inner.class becomes com.example.Outer$Inner, the binary
            // name Class.forName takes for nested classes; module-info files are skipped.
            return files.map(path -> root.relativize(path).toString())
                    .filter(name -> name.endsWith(".class") && !name.contains("module-info"))
                    .<Class<?>>map(name -> {
                        try {
                            // With false, static initialisers wait until a class is first used,
                            // for example when load constructs the @Mod class.
                            return Class.forName(name.replace(".class", "").replace('/', '.'), false, ExampleHost.class.getClassLoader());
                        } catch (ClassNotFoundException e) {
                            // One listed class the loader cannot find stops the whole scan.
                            throw new IllegalStateException(e);
                        }
                    }).toList();
        }
    }

    public static void main(String[] args) throws Exception {
        // Configs are read from ./config under the working directory.
        List<ItemStack> tab = load(Path.of("."));
        for (ForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES,
                ForgeRegistries.MENU_TYPES, ForgeRegistries.RECIPE_SERIALIZERS, ForgeRegistries.RECIPE_TYPES)) {
            System.out.println("Registered " + registry + ": " + registry.getKeys().stream().filter(id -> id.m_135827_().equals(MODID)).toList());
        }
        System.out.println("Creative tab: " + tab);
        runJeiPlugins((catalyst, types) -> System.out.println("JEI catalyst " + catalyst + " for " + Stream.of(types).map(type -> type.getUid()).toList()),
                new IGuiHandlerRegistration() {
                    @Override
                    public <T extends AbstractContainerScreen<?>> void addRecipeClickArea(Class<? extends T> screen, int x, int y, int width, int height, RecipeType<?>... types) {
                        System.out.println("JEI click area on " + screen.getSimpleName() + " at " + x + "," + y + " size " + width + "x" + height + " for " + Stream.of(types).map(type -> type.getUid()).toList());
                    }
                });

        World world = new World();
        var centrifuge = world.<IndustrialCentrifugeBlockEntity>place("industrial_centrifuge", new BlockPos(0, 64, 0));
        var squeezer = world.<IndustrialSqueezerBlockEntity>place("industrial_squeezer", new BlockPos(2, 64, 0));
        // Each machine gets 100000 energy through its capability before any input is set.
        for (var tile : List.of(centrifuge, squeezer)) {
            tile.getCapability(ForgeCapabilities.ENERGY, null).ifPresent(energy -> energy.receiveEnergy(100000, false));
        }
        centrifuge.m_6836_(0, new ItemStack(World.COMB, 3));
        squeezer.m_6836_(0, new ItemStack(World.APPLE, 2));
        squeezer.m_6836_(1, new ItemStack(World.CHERRY, 2));
        // Slot 13 gets the same Items constant the World's SqueezerContainerRecipe is built with;
        // slot 14 is printed below under filled.
        squeezer.m_6836_(13, new ItemStack(Items.f_42446_));
        // Using the centrifuge opens its menu for the server player, so tick also handles that
        // menu and the screen below has a client menu to build from.
        world.use(centrifuge.m_58899_());
        // At 80 ticks per cycle, as CentrifugeTest measures, 600 ticks give seven full cycles and
        // half of an eighth.
        world.tick(600);

        // Slots 5 to 13 are printed as products, the same range CentrifugeTest's outputs reads.
        System.out.println("Centrifuge: energy " + centrifuge.getEnergyManager().getEnergyStored() + ", slot 0 " + centrifuge.m_8020_(0)
                + ", products " + Stream.iterate(5, slot -> slot < 14, slot -> slot + 1).map(centrifuge::m_8020_).filter(stack -> !stack.m_41619_()).toList());
        System.out.println("Squeezer: energy " + squeezer.getEnergyManager().getEnergyStored() + ", tank " + squeezer.getProductTankInfo().getFluidStack()
                + ", remnant " + squeezer.m_8020_(12) + ", filled " + squeezer.m_8020_(14));

        // Built from the client player's menu, which exists only because use ran above; the cast
        // holds since the centrifuge's screen extends GuiForestryTitled.
        GuiForestryTitled<?> screen = (GuiForestryTitled<?>) MenuScreens.create(world.clientPlayer.f_36096_, world.clientPlayer.m_150109_(), centrifuge.m_5446_());
        screen.m_7856_();
        screen.ledgerManager.ledgers.forEach(ledger -> ledger.toggleOpen());
        GuiGraphics graphics = new GuiGraphics();
        // One draw with the mouse at 0,0; graphics keeps each drawing step as a line in drawn,
        // printed afterwards.
        screen.m_88315_(graphics, 0, 0, 0);
        graphics.drawn.forEach(line -> System.out.println("Screen: " + line));
    }

    /**
     * The world's part: a server level and the client's copy of it, sharing one RecipeManager with
     * a recipe for each machine, and a player on each side. Forestry's items and fluid are made once.
     */
    public static class World {
        /**
         * Static, so these items are created and registered once per JVM under the forestry
         * namespace and shared by every World; only levels, players and the RecipeManager are new
         * per instance.
         */
        public static final Item COMB = register("honey_comb");
        public static final Item WAX = register("beeswax");
        public static final Item DROP = register("honey_drop");
        public static final Item APPLE = register("apple");
        public static final Item CHERRY = register("cherry");
        public static final Item MULCH = register("mulch");
        /**
         * JUICE and its bucket are built in these initialisers and registered by the static block
         * below, which runs after them in textual order.
         */
        public static final Fluid JUICE = new Fluid();
        public static final BucketItem JUICE_BUCKET = new BucketItem(JUICE, new Item.Properties().m_41487_(1));

        static {
            ForgeRegistries.FLUIDS.register(new ResourceLocation("forestry", "juice"), JUICE);
            ForgeRegistries.ITEMS.register(new ResourceLocation("forestry", "juice_bucket"), JUICE_BUCKET);
        }

        /**
         * Shared by both levels, so the recipes added in the constructor are found on server and
         * client alike.
         */
        public final RecipeManager recipes = new RecipeManager();
        public final Level server = new Level(false, recipes, 42L);
        public final Level client = new Level(true, recipes, 42L);
        public final Player clientPlayer = new Player(client);
        /**
         * The server player is paired with clientPlayer, which is how CentrifugeTest finds a menu
         * on the client player after using the block on the server.
         */
        public final ServerPlayer player = new ServerPlayer(server, clientPlayer);

        public World() {
            // The squeezer recipe takes apple and cherry together, matching the two slots main
            // fills, and yields 600 of juice; the centrifuge recipe turns a comb into beeswax and
            // honey drop.
            recipes.m_44024_(List.of(
                    new CentrifugeRecipe(new ResourceLocation("forestry", "centrifuge/honey_comb"), 20, Ingredient.m_43929_(COMB),
                            List.of(new Product(WAX, 1, 1.0F), new Product(DROP, 1, 0.5F))),
                    new SqueezerRecipe(new ResourceLocation("forestry", "squeezer/fruit"), 10, List.of(Ingredient.m_43929_(APPLE), Ingredient.m_43929_(CHERRY)),
                            new FluidStack(JUICE, 600), new ItemStack(MULCH), 0.3F),
                    new SqueezerContainerRecipe(new ResourceLocation("forestry", "squeezer/bucket"), new ItemStack(Items.f_42446_), 5, ItemStack.f_41583_, 0.0F)));
        }

        /** Places the mod's block in both levels and gives back the server's block entity. */
        @SuppressWarnings("unchecked")
        public <T extends BlockEntity> T place(String name, BlockPos pos) {
            // The block goes into both levels so the client also has its own block entity at pos,
            // which the client menu must find.
            for (Level level : List.of(server, client)) {
                level.m_7731_(pos, block(name).m_49966_(), 3);
            }
            // The unchecked cast takes the caller's T; a wrong type fails only where the result is
            // used.
            return (T) server.m_7702_(pos);
        }

        /** The player uses the block at the position on the server. */
        public void use(BlockPos pos) {
            // The hit result is null; IndustrialMachineBlock's handler never reads it.
            server.m_8055_(pos).m_60734_().m_6227_(server.m_8055_(pos), server, pos, player, InteractionHand.MAIN_HAND, null);
        }

        /** Game ticks: both levels, then what the player's open menu sends. */
        public void tick(int ticks) {
            for (int tick = 0; tick < ticks; tick++) {
                // Within each tick the server goes before the client, and the open menu is handled
                // last, after both levels have moved.
                server.m_46463_();
                client.m_46463_();
                // Nothing is open until use has been called.
                if (player.f_36096_ != null) {
                    player.f_36096_.m_38946_();
                }
            }
        }

        private static Item register(String name) {
            Item item = new Item(new Item.Properties());
            // Items sit in the forestry namespace, so their stacks print as 3 forestry:beeswax and
            // the like in the tests.
            ForgeRegistries.ITEMS.register(new ResourceLocation("forestry", name), item);
            return item;
        }

        private static Block block(String name) {
            // These blocks exist only after load has posted the register events.
            return ForgeRegistries.BLOCKS.getValue(new ResourceLocation(MODID, name));
        }
    }
}
