/*
 * Splits a chosen file into numbered chunk files in the same folder and can write a Windows batch
 * file that joins them again. The reference button fills the source path and a base name for the
 * chunks. The split button then runs a background thread that copies the source in 1000-byte
 * blocks, `size` blocks per chunk file, and adds one table row per file written. The spinner, the
 * two name fields, the checkbox and the shared table model together control the run and record its
 * results.
 */
package zaltelix.divide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SpinnerNumberModel;
import javax.swing.table.DefaultTableModel;

/**
 * Holds a form on the left of a split pane and a read-only result table on the right.
 */
public class DividePanel extends JPanel {

    /**
     * Backs the result table; it is package-visible and holds one row per chunk file of the latest
     * run.
     */
    DefaultTableModel tableModel;
    /**
     * The last split thread; the split button does nothing while it is still alive.
     */
    private Thread runner;
    /**
     * File chooser supplied by the caller and used by the reference button.
     */
    private JFileChooser fileCh;

    /**
     * The table model is built before `initComponents` because the table is constructed on it.
     */
    public DividePanel(JFileChooser c) {

        fileCh = c;

        // キャプションの設定
        tableModel = new DefaultTableModel();
        // Columns are file name, size in bytes (stored as a string) and result.
        tableModel.addColumn("ファイル名");
        tableModel.addColumn("SIZE");
        tableModel.addColumn("結果");

        initComponents();
    }

    private void initComponents() {
        jSplitPane1 = new javax.swing.JSplitPane();
        jPanel1 = new javax.swing.JPanel();
        fileText = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        refButton = new javax.swing.JButton();
        // Chunk size in kb, from 10 to 500000 in steps of 10, default 500; one kb here is 1000
        // bytes.
        sizeSpinner = new javax.swing.JSpinner(new SpinnerNumberModel(500, 10, 500000, 10));
        jLabel2 = new javax.swing.JLabel();
        batFileCheckBox = new javax.swing.JCheckBox();
        divideButton = new javax.swing.JButton();
        jLabel3 = new javax.swing.JLabel();
        dividingText = new javax.swing.JTextField();
        dividingTextKakuchosi = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        // Read-only view of `tableModel`, kept read-only by `setEnabled(false)` below.
        resultTable = new javax.swing.JTable(tableModel);

        setLayout(new java.awt.BorderLayout());

        jSplitPane1.setDividerSize(5);
        jPanel1.setLayout(new java.awt.GridBagLayout());

        java.awt.GridBagConstraints gridBagConstraints1;
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.gridwidth = 4;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.ipadx = 166;
        gridBagConstraints1.insets = new java.awt.Insets(4, 20, 0, 0);
        jPanel1.add(fileText, gridBagConstraints1);

        jLabel1.setText("分割元ファイル");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new java.awt.Insets(30, 20, 0, 0);
        jPanel1.add(jLabel1, gridBagConstraints1);

        refButton.setText("参照");
        refButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                refButtonActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridwidth = 3;
        gridBagConstraints1.gridheight = 2;
        gridBagConstraints1.ipady = -6;
        gridBagConstraints1.insets = new java.awt.Insets(30, 6, 20, 11);
        jPanel1.add(refButton, gridBagConstraints1);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new java.awt.Insets(4, 20, 0, 26);
        jPanel1.add(sizeSpinner, gridBagConstraints1);

        jLabel2.setText("分割サイズ（kb）");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new java.awt.Insets(20, 20, 0, 23);
        jPanel1.add(jLabel2, gridBagConstraints1);

        batFileCheckBox.setText("バッチファイル生成");
        batFileCheckBox.setToolTipText("ファイル結合用のバッチファイルを作成しまっす");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 6;
        gridBagConstraints1.gridwidth = 3;
        gridBagConstraints1.insets = new java.awt.Insets(30, 20, 0, 2);
        jPanel1.add(batFileCheckBox, gridBagConstraints1);

        divideButton.setText("分割");
        divideButton.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        divideButton.setFocusPainted(false);
        divideButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                divideButtonActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 7;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.ipadx = 31;
        gridBagConstraints1.ipady = 10;
        gridBagConstraints1.insets = new java.awt.Insets(16, 60, 8, 26);
        jPanel1.add(divideButton, gridBagConstraints1);

        jLabel3.setText("分割ファイル名");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.insets = new java.awt.Insets(16, 20, 0, 0);
        jPanel1.add(jLabel3, gridBagConstraints1);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 5;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new java.awt.Insets(4, 20, 0, 0);
        jPanel1.add(dividingText, gridBagConstraints1);

        dividingTextKakuchosi.setColumns(5);
        // Default extension for chunk files; the dot between base name and extension is the
        // separate label beside it.
        dividingTextKakuchosi.setText("dat");

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 5;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new java.awt.Insets(4, 0, 0, 0);
        jPanel1.add(dividingTextKakuchosi, gridBagConstraints1);

        jLabel4.setText(". ");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 5;
        gridBagConstraints1.insets = new java.awt.Insets(4, 0, 4, 0);
        jPanel1.add(jLabel4, gridBagConstraints1);

        jSplitPane1.setLeftComponent(jPanel1);

        resultTable.setModel(tableModel);
        resultTable.setGridColor(new java.awt.Color(51, 0, 153));
        resultTable.setShowHorizontalLines(false);
        resultTable.setShowVerticalLines(false);
        // Disabling the table keeps users from editing result rows.
        resultTable.setEnabled(false);

        jScrollPane1.setViewportView(resultTable);
        jSplitPane1.setRightComponent(jScrollPane1);

        add(jSplitPane1, java.awt.BorderLayout.CENTER);

    }

    // 分割実行
    private void divideButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // The copy runs on its own thread so large files do not block the button's event handler;
        // a new thread is made on each click that comes after the last run has ended.
        if (runner != null && runner.isAlive()) return;
        runner = new Thread() {

            public void run() {

                try {
                    File original = new File(fileText.getText()).getAbsoluteFile();
                    if (!original.exists()) {
                        javax.swing.JOptionPane.showMessageDialog(null, "分割もとのファイルがありません(・o+)");
                        return;
                    }
                    int ap = JOptionPane.showConfirmDialog(null,
                        "分割します。よろしいですか？", "うぐぅ", JOptionPane.YES_NO_OPTION);
                    // Only Yes goes on; No or closing the dialog cancels the split.
                    if (ap != JOptionPane.YES_OPTION) return;
                    // Drops the rows of any earlier run before new ones are added.
                    tableModel.setRowCount(0);

                    FileInputStream fin = new FileInputStream(original);

                    // SIZESPINNERの取得
                    int size = ((Integer) sizeSpinner.getModel().getValue()).intValue();

                    // ファイル数を算出
                    String keta = String.valueOf((int) (original.length() / (size * 1000)));

                    // The zero pattern has as many digits as the whole-chunk count, which sets the
                    // index padding; e.g. 2,600,000 bytes at 500 kb gives 2600000/500000 = 5, so
                    // pattern "0" and files 0 to 5, while 12 whole chunks would give "00" and
                    // names 00, 01 and so on.
                    String pattern = "";
                    for (int i = 0; i < keta.length(); i++) {
                        pattern += "0";
                    }
                    // ＤＥＣＩＭＡＬFFORMATを生成
                    DecimalFormat format = new DecimalFormat(pattern);

                    // One read block; a chunk of `size` kb is `size` such blocks.
                    byte[] data = new byte[1000];

                    // Index of the chunk being written; after the loop it holds the index of the
                    // last file created.
                    int fileIndex = 0;
                    // 入力の終端に達したら最後のファイルで抜ける
                    divide:
                    do {

                        // Each chunk is named as base name + padded index + "." + extension, in
                        // the source file's folder, replacing any file of that name.
                        File geneFile = new File(original.getParentFile().getAbsolutePath() + File.separator
                            + dividingText.getText() + format.format(fileIndex) + "."
                            + dividingTextKakuchosi.getText());
                        FileOutputStream fout = new FileOutputStream(geneFile);

                        // Copies up to `size` blocks into this chunk, stopping early at end of
                        // input.
                        for (int i = 0; i < size; i++) {
                            int read = fin.read(data);
                            // End of input ends the whole run: this chunk is closed, recorded and
                            // the outer loop is left. If the source length is an exact multiple of
                            // the chunk size, the file opened here receives no bytes.
                            if (read == -1) {
                                fout.flush();
                                fout.close();

                                Object[] rowData = new Object[3];
                                rowData[0] = geneFile.getName();
                                rowData[1] = String.valueOf(geneFile.length());
                                rowData[2] = "OK";
                                tableModel.addRow(rowData);
                                // Leaves the labeled do-while, not just the inner for loop.
                                break divide;
                            }
                            // Writes only the count actually read, since the last read may fill
                            // less than 1000 bytes.
                            fout.write(data, 0, read);

                        }

                        { // 書き込み完了
                            // Reached when the chunk got all `size` blocks; it is closed and
                            // recorded, and the next index is opened even if no input remains.
                            fout.flush();
                            fout.close();

                            Object[] rowData = new Object[3];
                            rowData[0] = geneFile.getName();
                            rowData[1] = String.valueOf(geneFile.length());
                            rowData[2] = "OK";
                            tableModel.addRow(rowData);
                        }

                        // Moves to the next chunk file for the next pass of the loop.
                        fileIndex++;
                    } while (true);

                    // 読み込み中断
                    fin.close();
                    // ＢＡＴファイル生成
                    if (batFileCheckBox.isSelected()) {
                        // The batch file goes in the same folder, named after the base name with a
                        // .bat extension, and uses auto-flush.
                        java.io.PrintWriter pw =
                            new java.io.PrintWriter(new FileOutputStream(new File(original.getParentFile()
                                .getAbsolutePath()
                                + File.separator + dividingText.getText() + ".bat")), true);
                        pw.println("@ECHO OFF");
                        pw.println("REM This file was generated by がらくた.");
                        pw.println("REM Copyright(C) Sample-Maker");

                        // The first COPY /B copies chunk 0 to the source file's name, so the
                        // joined file is rebuilt under its original name; the names are relative,
                        // so the batch file must run in the chunk folder.
                        pw.println("COPY /B \"" + dividingText.getText() + format.format(0) + "."
                            + dividingTextKakuchosi.getText() + "\" \"" + original.getName() + "\"");

                        // Appends chunks 1 to `fileIndex` in order onto the rebuilt file; e.g.
                        // with files 0 to 5, this loop emits five append lines.
                        for (int i = 0; i < fileIndex; i++) {
                            pw.println("COPY /B \"" + original.getName() + "\" + \""
                                + dividingText.getText() + format.format(i + 1) + "."
                                + dividingTextKakuchosi.getText() + "\" \"" + original.getName() + "\"");
                        }
                        pw.println("ECHO //////////////////////////////////////");
                        pw.println("ECHO Finished!");
                        pw.println("ECHO //////////////////////////////////////");

                        pw.close();
                        // The writer keeps its errors to itself; one makes the run fail.
                        if (pw.checkError()) throw new IOException();
                    }

                    // Shown after all chunks and any batch file are written.
                    javax.swing.JOptionPane.showMessageDialog(null, "分割完了！");
                }
                catch (IOException e) {
                    // Any I/O failure while opening, reading or writing ends the run with only
                    // this message; rows already added stay in the table.
                    javax.swing.JOptionPane.showMessageDialog(null, "分割失敗（＋ｏ＋）");
                }

            }
        };
        // 実行
        runner.start();

    }

    // 参照ボタン実行
    private void refButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // The mode is set on each use because the chooser comes from the caller.
        fileCh.setFileSelectionMode(JFileChooser.FILES_ONLY);
        int ap = fileCh.showOpenDialog(this);
        if (ap == JFileChooser.APPROVE_OPTION) {
            fileText.setText(fileCh.getSelectedFile().getAbsolutePath());
            // Proposes the source name up to its first dot as the chunk base name, which the user
            // can still edit.
            dividingText.setText(deriveName(fileCh.getSelectedFile().getName()));
        }
    }

    /**
     * Returns the name up to its first dot, e.g. "data.tar.gz" gives "data". A name with no dot,
     * such as "readme", or with a dot only at index 0, such as ".profile", is returned whole, so
     * the result is never empty for a non-empty name.
     */
    private String deriveName(String name) {
        int dotAt = -1;
        // ベースネーム抽出
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c == '.') {
                dotAt = i;
                break;
            }
        }

        // Requiring `dotAt > 0` keeps a leading dot from yielding an empty base name.
        if (dotAt > 0) return name.substring(0, dotAt);
        return name;

    }

    /**
     * The checkbox, spinner and text fields that set up a run are package-visible, unlike the
     * purely visual components.
     */
    javax.swing.JCheckBox batFileCheckBox;

    private javax.swing.JButton divideButton;

    private javax.swing.JPanel jPanel1;

    private javax.swing.JScrollPane jScrollPane1;

    private javax.swing.JSplitPane jSplitPane1;

    private javax.swing.JLabel jLabel1;

    private javax.swing.JLabel jLabel2;

    private javax.swing.JLabel jLabel3;

    private javax.swing.JLabel jLabel4;

    private javax.swing.JTable resultTable;

    javax.swing.JTextField dividingText;

    javax.swing.JTextField dividingTextKakuchosi;

    private javax.swing.JButton refButton;

    javax.swing.JSpinner sizeSpinner;

    javax.swing.JTextField fileText;

}
