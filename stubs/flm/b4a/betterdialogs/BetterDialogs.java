// Working replacement of the BetterDialogs library: the app only creates one (stepgame, wordmemory), so it has no members.
package flm.b4a.betterdialogs;

public class BetterDialogs {
}
