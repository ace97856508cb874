/*
 * Exercises the plugin loaded from target/classes end to end: run writes an optional config.yml
 * into a fresh temporary folder, starts StandInServer with that path plus any named plugins,
 * replays the typed commands in order and returns all printed output, which each test compares
 * with the expected events, messages and block counts.
 */
package me.crz.lavasponge;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.StandInServer;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class LavaSpongeTest{

    /**
     * POOL fills a 9x9x9 cube, 729 lava blocks, and a sponge at the centre leaves 728; CLEARED
     * expects 386, so 342 are cleared, a 7x7x7 cube around the sponge minus the sponge itself.
     */
    static final String POOL = "fill -4 -4 -4 4 4 4 LAVA", CLEARED = "placed\nLAVA 386 SPONGE 1";
    static final String[] PLACE = {POOL, "fill 1 1 1 1 1 1 WATER", "op al", "place al 0 0 0 SPONGE", "blocks"};
    static final String[] CLAIMS = {POOL, "op al", "faction al red", "claim blue 0 0", PLACE[3], "blocks",
        "claim red 0 0", PLACE[3], "blocks"};

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File config;

    private String run(String yaml, String plugins, String... commands) throws Exception{
        File folder = tmp.newFolder();
        config = new File(folder, "plugins/LavaSponge/config.yml");
        if(!yaml.isEmpty()){
            config.getParentFile().mkdirs();
            Files.write(config.toPath(), yaml.getBytes());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StandInServer server = new StandInServer(folder, new PrintStream(out));
        server.start((plugins + " target/classes").trim().split(" "));
        for(String command : commands){
            server.run(command);
        }
        return out.toString().trim();
    }

    @Test
    public void enableWritesMissingKeysAndKeepsSetOnes() throws Exception{
        // Radius 2 covers 5x5x5 = 125 cells, and sponge and water take two of them: 727 lava minus
        // 123 gives 604, and with Water true the water goes too.
        assertEquals("placed\nLAVA 604 SPONGE 1", run("{Radius: 2, Water: true}", "", PLACE));
        assertEquals("Radius: 2\nWater: true\nLava: true\nFlow: false\nInsta-Break: false\nFactionOnly: false\nUUID: false\n"
            + "MCORE: false\n", new String(Files.readAllBytes(config.toPath())));
        assertTrue(new File(config.getParentFile(), "../bStats/config.yml").isFile());
    }

    @Test
    public void firstStartClearsLavaOfRadiusCubeForOpsOnlyAndOnlyWithSponges() throws Exception{
        // With the defaults, the radius-3 cube keeps the water block: 727 - 341 = 386.
        assertEquals(CLEARED + " WATER 1", run("", "", PLACE));
        // bo is not op, so nothing is cleared, and an op placing water clears nothing either.
        assertEquals("placed\nLAVA 728 SPONGE 1\nplaced\nLAVA 728 WATER 1", run("", "", POOL, "place bo 0 0 0 SPONGE",
            "blocks", POOL, "op al", "place al 0 0 0 WATER", "blocks"));
    }

    @Test
    public void factionOnlyRefusesForeignLandThroughUuidOrMcoreWithBothPlugins() throws Exception{
        String refused = "[al] Sponges can only be placed in faction claimed land!\nplace cancelled\nLAVA 729\n" + CLEARED;
        assertEquals(refused, run("{UUID: true, FactionOnly: true}", "", CLAIMS));
        String mcore = "{MCORE: true, FactionOnly: true}";
        assertEquals(refused, run(mcore, "Factions MassiveCore", CLAIMS));
        // Only Factions is enabled, without MassiveCore, so no placement is refused and both
        // clear.
        assertEquals(CLEARED + "\n" + CLEARED, run(mcore, "Factions", CLAIMS));
    }

    @Test
    public void instaBreakBreaksSpongeForPermittedSurvivalPlayers() throws Exception{
        String[] click = {"fill 0 0 0 0 0 0 SPONGE", "perm cy lavasponge.break", "click cy 0 0 0", "blocks"};
        assertEquals("effect STEP_SOUND 19 at 0 0 0\nclicked\nclicked\nclicked\nSPONGE 1", run("Insta-Break: true", "",
            click[0], click[1], click[2], click[0], "gamemode cy CREATIVE", click[2], "click bo 0 0 0", click[3]));
        assertEquals("clicked\nSPONGE 1", run("", "", click));
    }

    @Test
    public void flowStopsWithinOneBlockBeyondRadiusOfSponge() throws Exception{
        String[] flows = {"fill 0 0 0 0 0 0 SPONGE", "fill 4 0 0 5 0 0 LAVA", "flow 4 0 0 3 0 0", "flow 5 0 0 6 0 0"};
        // With the default radius 3, lava flowing from x 4 into 3 is cancelled, while lava flowing
        // from 5 into 6 goes through.
        assertEquals("flow cancelled\nflowed", run("Flow: true", "", flows));
        assertEquals("flowed\nflowed", run("", "", flows));
    }
}
