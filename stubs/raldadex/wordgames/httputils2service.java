// Working replacement of the B4X HttpUtils2Service module: the app only names the type (a field of every module).
package raldadex.wordgames;

public class httputils2service {
}
