// Working replacement of the ByteConverter library: the app only creates one (panelhelper), so it has no members.
package anywheresoftware.b4a.agraham.byteconverter;

public class ByteConverter {
}
