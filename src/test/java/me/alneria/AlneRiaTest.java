/*
 * Drives the plug-in end to end: each test gets a new StandInServer in a temporary folder, plays
 * console lines at it and compares what they printed. The server writes to one shared buffer,
 * which run() clears before each batch, so a result holds only that batch's text. Settings change
 * by rewriting config.yml and sending /alneria reload through edit(), and mode() uses two such
 * edits to move the enabled player-kill rule.
 */
package me.alneria;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.StandInServer;

public class AlneRiaTest {
	
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private StandInServer server;
	private Path config;
	
	@Before
	public void enable() throws Exception{
		// Fixes the decimal point so "%.2f" balances print as 10.00, as every expected string
		// needs.
		Locale.setDefault(Locale.US);
		// Autoflush pushes each println into out at once, so run() sees all of it.
		server = new StandInServer(folder.getRoot(), new PrintStream(out, true));
		// The folder name must match the plug-in's name in plugin.yml, since the server builds the
		// data folder from it.
		config = folder.getRoot().toPath().resolve("AlneRia/config.yml");
	}
	
	//Plays the lines at the console and gives what they printed
	private String run(String... lines){
		out.reset();
		for(String line : lines){
			server.run(line);
		}
		return out.toString();
	}
	
	//Replaces text in config.yml, then reloads it
	private void edit(String from, String to) throws Exception{
		// String.replace changes every match, so from must be unique in the file; with no match
		// the file is written back unchanged and the reload still passes.
		Files.write(config, read().replace(from, to).getBytes());
		assertEquals("AlneRia config reloaded.\n", run("/alneria reload"));
	}
	
	//Switches one player kill mode off and another on
	private void mode(String off, String on) throws Exception{
		// Each key is matched with its colon and value, so off must currently be true and on
		// false, or that edit changes nothing.
		edit(off + ": true", off + ": false");
		edit(on + ": false", on + ": true");
	}
	
	//Alex kills Steve, then both balances are shown
	private String kill(){
		return run("kill Alex Steve", "money Alex", "money Steve");
	}
	
	private String read() throws Exception{
		return new String(Files.readAllBytes(config));
	}
	
	@Test
	public void enableWritesDefaultsAndKeepsValues() throws Exception{
		assertTrue(read().startsWith("# PLEASE READ\n# Do NOT"));
		assertTrue(read().contains("Zombie: '10'"));
		
		// A file with one key, then a second enable, shows that stored values survive while
		// missing keys, such as the fine, are filled from the defaults.
		Files.write(config, "Cash:\n  Mobs:\n    Zombie: '7'\n".getBytes());
		enable();
		assertTrue(read().contains("Zombie: '7'"));
		assertTrue(read().contains("Fine amount: '100'"));
	}
	
	@Test
	public void mobKillPaysItsAmount(){
		// The default Zombie amount '10' is paid as $10.00 to a player with alneria.monsterkill.
		assertEquals("Zombie spawned with id 1\n[Steve] \u00A7aYou killed a Zombie and earned $10.00.\nSteve has 10.00\n",
				run("perm Steve alneria.monsterkill", "spawn Zombie", "kill Steve 1", "money Steve"));
		
		// With no economy, both kills print nothing, not even a Could not run line, so nothing is
		// paid and nothing throws.
		Main.plugin.econ = null;
		assertEquals("Zombie spawned with id 2\n", run("perm Steve alneria.playerkill", "spawn Zombie", "kill Steve 2", "kill Steve Alex"));
	}
	
	@Test
	public void spawnerAndEggMobs() throws Exception{
		run("perm Steve alneria.monsterkill", "spawn Zombie SPAWNER", "spawn Zombie SPAWNER_EGG");
		// Spawner and egg mobs pay nothing, and after their deaths spawnerList is empty.
		assertEquals("Steve has 0.00\n", run("kill Steve 1", "kill Steve 2", "money Steve"));
		assertTrue(Main.plugin.spawnerList.isEmpty());
		
		edit("Eggs Disabled: true", "Eggs Disabled: false");
		assertTrue(run("spawn Zombie SPAWNER_EGG", "kill Steve 3", "money Steve").endsWith("Steve has 10.00\n"));
	}
	
	@Test
	public void playerKillModes() throws Exception{
		run("perm Alex alneria.playerkill", "money Steve 200");
		// The default rule pays Alex $50 without taking it from Steve, who keeps 200.
		assertEquals("[Alex] \u00A7aYou killed Steve for $50.00.\n[Steve] \u00A7cAlex killed you for $50.00.\nAlex has 50.00\nSteve has 200.00\n", kill());
		
		mode("they kill other players", "by killing them");
		// This rule moves $25 from Steve to Alex: 200 to 175, and 50 to 75.
		assertTrue(kill().endsWith("$25.00.\nAlex has 75.00\nSteve has 175.00\n"));
		// Leaves Steve 10, so the next kill moves only $10 and he stops at 0.
		run("money Steve -165");
		assertTrue(kill().endsWith("$10.00.\nAlex has 85.00\nSteve has 0.00\n"));
		
		mode("by killing them", "who kill other players");
		// The fine rule charges Alex $100 and pays Steve nothing: 85 minus 100 is -15.
		assertEquals("[Alex] \u00A7cYou were fined $100.00 for killing Steve.\nAlex has -15.00\nSteve has 0.00\n", kill());
		
		mode("who kill other players", "of their money");
		run("money Steve 200");
		// Steve at 200 loses $50 to Alex, who goes from -15 to 35.
		assertTrue(kill().endsWith("\u00A7cAlex killed you for $50.00.\nAlex has 35.00\nSteve has 150.00\n"));
	}
	
	@Test
	public void reloadAppliesEditedAmount() throws Exception{
		edit("Zombie: '10'", "Zombie: '30'");
		assertTrue(run("perm Steve alneria.monsterkill", "spawn Zombie", "kill Steve 1", "money Steve").endsWith("Steve has 30.00\n"));
	}
	
	@Test
	public void noNodeOrUnlistedMobPaysNothing(){
		String printed = run("spawn Zombie", "kill Steve 1", "kill Steve Alex", "perm Steve alneria.monsterkill", "spawn Pig", "kill Steve 2", "money Steve");
		assertFalse(printed.contains("["));
		assertTrue(printed.endsWith("Steve has 0.00\n"));
	}
	
	@Test
	public void disabledMessagesStillPay() throws Exception{
		edit("Enabled: true", "Enabled: false");
		assertEquals("Alex has 50.00\n", run("perm Alex alneria.playerkill", "kill Alex Steve", "money Alex"));
	}
	
	@Test
	public void onlyFirstEnabledModeRuns() throws Exception{
		edit("by killing them: false", "by killing them: true");
		// With two rules on, Steve keeps his 100, so only the first rule ran.
		assertTrue(run("perm Alex alneria.playerkill", "money Steve 100", "kill Alex Steve", "money Steve").endsWith("Steve has 100.00\n"));
		
		// Turns every true setting false, Enabled included, so no rule is on; the console gets the
		// warning and Alex keeps the 50 from the earlier kill.
		edit(": true", ": false");
		assertEquals("\u00A7cOnly select one way players can get money by killing other players.\nAlex has 50.00\n", run("kill Alex Steve", "money Alex"));
	}
	
	@Test
	public void commandNeedsNodeAndReload(){
		assertEquals("[Steve] \u00A7cYou do not have permission to do that.\n", run("as Steve /alneria reload"));
		assertEquals("Usage: /alneria reload\n", run("/alneria"));
	}
	
	@Test
	public void moneyAmounts(){
		for(int i = 0; i < 100; i++){
			// Each of 100 draws from 5-15 must fall within both bounds.
			double amount = Util.getMoneyAmount("5-15");
			assertTrue(amount >= 5 && amount <= 15);
		}
		assertEquals(0, Util.getMoneyAmount(null), 0);
		// A leading minus is read as a negative number, not as a range.
		assertEquals(-5, Util.getMoneyAmount("-5"), 0);
		// 1E-4 + "" is "1.0E-4", so scientific notation must parse exactly.
		assertEquals(1E-4, Util.getMoneyAmount(1E-4 + ""), 0);
		try{
			Util.getMoneyAmount("ten");
			fail();
		}catch(NumberFormatException e){
		}
	}

}
