// Working replacement of the B4X DateUtils code module: the app only names the type (a field of every module).
package b4a.example;

public class dateutils {
}
