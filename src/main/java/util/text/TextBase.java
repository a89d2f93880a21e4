package util.text;

/** Empty base class of TextUtils2. */
public class TextBase {
}
