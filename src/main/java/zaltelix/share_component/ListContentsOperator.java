/*
 * Static helpers that edit a list's backing Vector in place, taking a selected index where -1
 * means no selection. Each method changes only the Vector, so the caller must push it back to its
 * list to show the change.
 */
package zaltelix.share_component;

import java.util.Vector;

public class ListContentsOperator
{
  public static void clear(Vector contents)
  {
    contents.clear();
  }

  /**
   *
   * @param selectedIndex クリックで選択された位置
   */
  public static void moveUp(Vector contents, int selectedIndex)
  {
    // An empty Vector means there is nothing to move, and any index would be out of range.
    if(contents.size() == 0) return;
    //一番上の場合は何もしない。
    if(selectedIndex == 0 || selectedIndex == -1) return;

    // Removing and reinserting one slot lower swaps the element with the one above it, e.g.
    // [a,b,c] at index 2 becomes [a,c,b].
    Object selectedObject = contents.remove(selectedIndex);
    contents.insertElementAt(selectedObject, selectedIndex - 1);
  }

  public static void moveDown(Vector contents, int selectedIndex)
  {
    if(contents.size() == 0) return;
    //一番下の場合は何もしない。
    if(selectedIndex == contents.size() - 1 || selectedIndex == -1) return;

    Object selectedObject = contents.remove(selectedIndex);
    // Same swap in the other direction, e.g. [a,b,c] at index 0 becomes [b,a,c].
    contents.insertElementAt(selectedObject, selectedIndex + 1);
  }

  public static void delete(Vector contents, int selectedIndex)
  {
    // -1 is the index a JList reports when nothing is selected.
    if(contents.size() == 0 || selectedIndex == -1) return;
    contents.remove(selectedIndex);
  }
}
