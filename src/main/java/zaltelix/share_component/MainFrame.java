/*
 * Builds and runs the application window: a frame whose tabbed pane holds four tool panels plus a
 * help menu with an About dialog. The constructor first builds the bare frame in initComponents,
 * then applies a custom Metal theme, then adds the panels. Three of the panels receive one shared
 * JFileChooser instance. Closing the window ends the whole JVM.
 */
package zaltelix.share_component;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.metal.MetalTheme;

import ken.swing.ThemeKai;

import zaltelix.combine.CombinePanel;
import zaltelix.divide.DividePanel;
import zaltelix.rename.FileNameChanger;

/**
 * メインウィンドウ<br>
 *
 */
public class MainFrame extends JFrame
{
  private JMenuBar jMenuBar2;
  private JMenu jMenu2;
  private JMenuItem jMenuItem1;
  private JTabbedPane jTabbedPane1;

  public MainFrame()
  {
    initComponents();
    // Runs after pack in initComponents, so this fixed size replaces the packed size.
    setSize(600,400);

    //<Theme>
    JFrame.setDefaultLookAndFeelDecorated(true);
    MetalTheme theme = new ThemeKai();
    // The theme is installed before the look and feel is set, so Metal picks it up when it loads.
    MetalLookAndFeel.setCurrentTheme(theme);
    try{
      UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
      // Components made in initComponents were built under the earlier look and feel, so the tree
      // is refreshed. If the look and feel cannot be set, the exception is swallowed and the frame
      // keeps the current look.
      SwingUtilities.updateComponentTreeUI(this);
    }catch(Exception e){
    }
    //</Theme>

    JFileChooser fileCh = new JFileChooser();
    // The same chooser object goes to three panels, so it keeps one current directory across them.
    jTabbedPane1.addTab("単純結合", new CombinePanel(fileCh));
    jTabbedPane1.addTab("単純分割", new DividePanel(fileCh));
    jTabbedPane1.addTab("ファイル名連番化", new FileNameChanger(fileCh));
    jTabbedPane1.addTab("連番テキスト", new TextCreater());
  }

  private void initComponents()
  {
    jTabbedPane1 = new JTabbedPane();
    jMenuBar2 = new JMenuBar();
    jMenu2 = new JMenu();
    jMenuItem1 = new JMenuItem();

    setTitle("がらくた");
    // The close button is routed to exitForm, which stops the process instead of only hiding the
    // frame.
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent evt) {
        exitForm(evt);
      }
    });

    jTabbedPane1.setFocusable(false);
    getContentPane().add(jTabbedPane1, BorderLayout.CENTER);

    jMenu2.setText("へるぷ");
    jMenuItem1.setText("About");
    jMenuItem1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jMenuItem1ActionPerformed(evt);
      }
    });

    jMenu2.add(jMenuItem1);

    jMenuBar2.add(jMenu2);

    setJMenuBar(jMenuBar2);

    pack();
  }

  private void jMenuItem1ActionPerformed(ActionEvent evt) {
    JOptionPane.showMessageDialog(this, "がらくた ver0.1.1_5\nCopyright(c) Sample Author");
  }

  /**
   * ウィンドウ閉時のイベント
   */
  final void exitForm(WindowEvent evt) {
    // Ends the entire JVM, not just this window.
    System.exit(0);
  }

  public static void main(String args[])
  {
    new MainFrame().show();
  }
}
