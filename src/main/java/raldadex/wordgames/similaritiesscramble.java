// App module similaritiesscramble: the other modules name it only as a field type (no member of it is used), so it
// is kept here in its plainest form.
package raldadex.wordgames;

public class similaritiesscramble {
}
