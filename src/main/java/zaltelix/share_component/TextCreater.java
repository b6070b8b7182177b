/*
 * Builds a panel that generates numbered lines of text. Each line is a prefix, a zero-padded
 * number and a suffix, for every number from a start value to an end value. The top half of a
 * vertical split holds the inputs: prefix, start, end, suffix, a generate button and a clear
 * button. The bottom half holds a read-only text area. Generating appends to whatever is already
 * shown, and only the clear button empties it. The padding width is taken from how many characters
 * were typed in the start field.
 */
package zaltelix.share_component;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;

/**
 * Numbering Text Generater
 */
public class TextCreater extends JPanel {
  public TextCreater() {
    initComponents();
  }

  private void initComponents() {
    jSplitPane1 = new JSplitPane();
    jScrollPane1 = new JScrollPane();
    jTextArea1 = new JTextArea();
    jPanel1 = new JPanel();
    nameText = new JTextArea();
    startText = new JTextArea();
    endText = new JTextArea();
    kakuchoText = new JTextArea();
    jLabel1 = new JLabel();
    jLabel2 = new JLabel();
    jLabel3 = new JLabel();
    jLabel4 = new JLabel();
    jButton1 = new JButton();
    jLabel5 = new JLabel();
    clearButton = new JButton();

    // The split pane fills the whole panel.
    setLayout(new BorderLayout());

    jSplitPane1.setDividerSize(5);
    jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);

    // Read-only, so the output can be selected and copied but not edited.
    jTextArea1.setEditable(false);
    jTextArea1.setFont(new Font("Serif", Font.PLAIN, 12));
    jTextArea1.setToolTipText("Ctrl+Cでコピー");
    jScrollPane1.setViewportView(jTextArea1);

    jSplitPane1.setBottomComponent(jScrollPane1);

    jPanel1.setLayout(new GridBagLayout());

    // Fixes the input panel's preferred width so the split pane has a size to start the divider
    // from.
    jPanel1.setPreferredSize(new Dimension(130, 0));
    nameText.setColumns(35);
    nameText.setBorder(new EtchedBorder());
    // The grid has rows 0 to 5 in pairs: the prefix label and field, the start and end labels and
    // fields with a dash between them, then the suffix label and field. The buttons span rows 4
    // and 5.
    GridBagConstraints gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.gridwidth = 2;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.insets = new Insets(4, 5, 0, 0);
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    // Spans two columns so the prefix field stretches across the start field and the dash.
    jPanel1.add(nameText, gridBagConstraints);

    startText.setColumns(10);
    startText.setBorder(new EtchedBorder());
    gridBagConstraints =
        new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 3;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.insets = new Insets(4, 5, 0, 4);
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    jPanel1.add(startText, gridBagConstraints);

    endText.setColumns(10);
    endText.setBorder(new EtchedBorder());
    gridBagConstraints =
        new GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 3;
    gridBagConstraints.gridwidth = 2;
    gridBagConstraints.ipadx = 160;
    gridBagConstraints.insets = new Insets(4, 11, 0, 30);
    jPanel1.add(endText, gridBagConstraints);

    kakuchoText.setColumns(10);
    kakuchoText.setBorder(new EtchedBorder());
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 5;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.insets = new Insets(0, 5, 8, 32);
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    jPanel1.add(kakuchoText, gridBagConstraints);

    jLabel1.setText("Start with");
    gridBagConstraints =
        new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.insets = new Insets(10, 6, 0, 0);
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    jPanel1.add(jLabel1, gridBagConstraints);

    jLabel2.setText("最初の数字");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.insets = new Insets(10, 5, 0, 80);
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    jPanel1.add(jLabel2, gridBagConstraints);

    jLabel3.setText("最後の数字");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.gridwidth = 2;
    gridBagConstraints.insets = new Insets(10, 11, 0, 42);
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    jPanel1.add(jLabel3, gridBagConstraints);

    jLabel4.setText("End with");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 4;
    gridBagConstraints.insets = new Insets(10, 5, 0, 8);
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    jPanel1.add(jLabel4, gridBagConstraints);

    jButton1.setText("生成");
    jButton1.setBorder(new BevelBorder(BevelBorder.RAISED));
    jButton1.setFocusPainted(false);
    jButton1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton1ActionPerformed(evt);
      }
    });

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 4;
    gridBagConstraints.gridheight = 2;
    gridBagConstraints.ipadx = 21;
    gridBagConstraints.ipady = 10;
    gridBagConstraints.insets = new Insets(20, 0, 0, 0);
    // The generate button and the clear button each span rows 4 and 5, beside the suffix label and
    // field.
    jPanel1.add(jButton1, gridBagConstraints);

    jLabel5.setText("ー");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 3;
    gridBagConstraints.insets = new Insets(4, 0, 4, 0);
    // The dash sits in column 1 between the start field (column 0) and the end field (column 2).
    jPanel1.add(jLabel5, gridBagConstraints);

    clearButton.setText("クリア");
    clearButton.setBorder(new BevelBorder(BevelBorder.RAISED));
    clearButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        clearButtonActionPerformed(evt);
      }
    });

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 4;
    gridBagConstraints.gridheight = 2;
    gridBagConstraints.ipadx = 8;
    gridBagConstraints.ipady = 10;
    gridBagConstraints.insets = new Insets(19, 0, 0, 15);
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    jPanel1.add(clearButton, gridBagConstraints);

    jSplitPane1.setTopComponent(jPanel1);

    add(jSplitPane1, BorderLayout.CENTER);
  }

  private void clearButtonActionPerformed(ActionEvent evt) {
    // Only the output area is cleared; the input fields keep their values.
    jTextArea1.setText("");
  }

  private void jButton1ActionPerformed(ActionEvent evt) {
    //テキストエリアに入力された番号を取得するまでの処理
    int s;
    int e;
    try {
      // Both bounds must parse as whole decimal ints. Blank text, spaces, decimals or out-of-range
      // values end here with a message and produce no output.
      s = Integer.parseInt(startText.getText());
      e = Integer.parseInt(endText.getText());
    } catch (NumberFormatException ex) {
      JOptionPane.showMessageDialog(this,
                                    "真中のヤツは半角数字でね。");
      return;
    }
    String name = nameText.getText();
    // Padding width is the length of the typed start text, not of the number, so "007" gives three
    // digits and "7" gives none.
    int keta = startText.getText().length(); //桁数
    //桁数の分だけ0を用意して例文を作成
    String pattern = "";
    // e.g. keta 3 gives the pattern "000", which makes DecimalFormat print at least three digits:
    // 7 becomes "007". Longer numbers are not cut off, so 1234 stays "1234".
    for (int i = 0; i < keta; i++) {
      pattern += "0";
    }
    //NumberFormatのコンストラクタにわたすパターンからNumberFormatを作成
    DecimalFormat df = new DecimalFormat(pattern);
    String kakucho = kakuchoText.getText();

    //生成と表示
    // Counts up when start is below end and down otherwise, so start 3, end 1 gives 3, 2, 1. Equal
    // bounds pick -1, and the loop still runs once.
    int incre = s < e ? 1 : -1;
    // The loop test follows the step's direction, so the end value is included both when counting
    // up and when counting down.
    for (int i = s; incre > 0 ? i <= e : i >= e; i = i + incre) {
      // Each line is appended with its own newline, so pressing generate again adds to the earlier
      // output rather than replacing it. With prefix "img", start "01", end "03" and suffix
      // ".jpg", the output is img01.jpg, img02.jpg and img03.jpg.
      jTextArea1.append(name + df.format(i) + kakucho + "\n");
    }
  }

  private JLabel jLabel4;
  private JScrollPane jScrollPane1;
  private JLabel jLabel1;
  private JLabel jLabel3;
  private JLabel jLabel2;
  /**
   * The field holding the text placed before each number.
   */
  private JTextArea nameText;
  private JButton jButton1;
  private JSplitPane jSplitPane1;
  /**
   * The field holding the last number to generate, parsed but never used for the padding width.
   */
  private JTextArea endText;
  /**
   * The output area that generated lines are appended to.
   */
  private JTextArea jTextArea1;
  private JTextArea startText;
  private JButton clearButton;
  private JPanel jPanel1;
  /**
   * The field holding the text placed after each number.
   */
  private JTextArea kakuchoText;
  private JLabel jLabel5;

}
