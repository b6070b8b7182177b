/*
 * A File whose toString gives only the last path element, for list display.
 */
package zaltelix.share_component;

import java.io.File;

/**
 * Customized File class
 */
public class KFile extends File
{
  public KFile(String pathname)
  {
    super(pathname);
  }

  public String toString(){
    return this.getName();//表示名をName指定
  }
}
