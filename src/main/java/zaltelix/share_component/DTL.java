/*
 * Lets files be dropped onto a JList and records each dropped regular file in a Vector that the
 * caller supplies. The listener keeps that Vector and re-applies it to the JList after every
 * addition, so the list always shows the Vector's current elements. Elements are stored as KFile,
 * so the list displays bare file names rather than full paths.
 */
package zaltelix.share_component;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Vector;

import javax.swing.JList;

/**
 * A class which has functions of D&D.
 */
public class DTL implements DropTargetListener
{
  private Vector contents;
  private JList fileList;

  public DTL(JList fileList, Vector contents)
  {
    this.fileList = fileList;
    this.contents = contents;
    // Shows whatever the Vector already holds when the listener is created, before any drop
    // happens.
    fileList.setListData(contents);
  }

  public void dragEnter(DropTargetDragEvent dropTargetDragEvent){}
  public void dragExit(DropTargetEvent dropTargetEvent){}
  public void dragOver(DropTargetDragEvent dropTargetDragEvent){}
  public void dropActionChanged(DropTargetDragEvent dropTargetDragEvent){}

  /**
   * Override
   */
  public void drop(DropTargetDropEvent dtde)
  {
    // The drop must be accepted before the transfer data is read; whichever action the user chose
    // is taken as is.
    dtde.acceptDrop(dtde.getDropAction());

    try {
      Transferable trans = dtde.getTransferable();
      DataFlavor[] flavor = trans.getTransferDataFlavors();
      for (int i =0; i < flavor.length; i++) {
        // Only the standard file-list flavor is read; drops that carry only other flavors add
        // nothing.
        if (flavor[i].isFlavorJavaFileListType()) {
          List list = (List) trans.getTransferData(flavor[i]);
          for (int j = 0; j < list.size(); j++) {
            File file = (File) list.get(j);
            KFile kfile = new KFile(file.getAbsolutePath());
            // Directories are skipped. Duplicates are not checked, so a file dropped twice appears
            // twice.
            if(file.isFile()) {
              contents.add(kfile);
              fileList.setListData(contents);
            }
          }
        }
      }
    } catch(IOException ie) {
      return;
    } catch(UnsupportedFlavorException ufe) {
      return;
    } finally {
      // Runs on every path, including the caught exceptions, so the drag source always gets an
      // answer.
      dtde.dropComplete(true);
    }
  }
}
