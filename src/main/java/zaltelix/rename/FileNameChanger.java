/*
 * Builds a Swing panel that collects files in a list and then either renames them in place or
 * copies them to another directory, giving each a common prefix followed by a zero-padded sequence
 * number. The Vector contents holds those files. It is handed to the drop listener, and the sort,
 * move, delete and clear handlers change it, each followed by a repaint of fileList. The run
 * button starts a separate thread that reads the name, extension and mode widgets and walks
 * a copy of contents taken at the press, so the list order decides which file gets which number.
 * Double-clicking an image entry shows it in a separate frame, and the shared file chooser picks
 * the copy target directory.
 */
package zaltelix.rename;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.dnd.DropTarget;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.TooManyListenersException;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;

import zaltelix.share_component.DTL;
import zaltelix.share_component.ListContentsOperator;

/**
 * ファイル名変更クラス
 */
public class FileNameChanger extends JPanel {
    //変更したいファイルの一覧を表すVector<File>
    Vector contents;
    //実行中の連番化スレッド。生きている間は実行ボタンを無視する
    private Thread runner;

    //画像表示用フレーム
    private JFrame imgFrame;
    /**
     * Receives the ImageIcon of the double-clicked file; it is the only component in imgFrame, so
     * packing the frame sizes it to the picture.
     */
    private JLabel imgLabel;

    //フレームのファイルチューザー
    private JFileChooser fileCh;

    //一式
    private JScrollPane jScrollPane1;
    private JLabel jLabel1;
    private JButton deleteButton;
    /**
     * Holds the replacement extension without its dot, since the runner inserts the dot itself; it
     * stays disabled until kakuchosiCheckBox is checked.
     */
    JTextField kakuchosiText;
    private JSplitPane jSplitPane1;
    /**
     * Selected at start; while selected, the runner copies into copiedDirectoryText instead of
     * renaming the files where they are.
     */
    JRadioButton renbanCopyRadioButton;
    private JPanel jPanel2;
    /**
     * Read by the runner only in copy mode, as the directory that receives the numbered copies.
     */
    JTextField copiedDirectoryText;
    JCheckBox kakuchosiCheckBox;
    private JRadioButton jRadioButton2;
    private ButtonGroup buttonGroup1;
    private JButton clearButton;
    private JList fileList;
    private JButton refButton;
    private JButton changeButton;
    private JPanel jPanel1;
    private JButton moveDownButton;
    /**
     * Prefix placed before the sequence number in every new name; an empty field yields names made
     * of the number alone.
     */
    JTextField newNameText;
    private JButton moveUpButton;
    private JButton sortButton;
    /**
     * Reset for each copied file, with its maximum set to the file length in units of 10000 bytes.
     */
    JProgressBar jProgressBar1;

    /**
     * 渡されるファイルチューザーオブジェクトを使う
     */
    public FileNameChanger(JFileChooser c) {
	// The chooser is kept, not copied, so the directory-only mode set in refButtonActionPerformed
	// stays on it for any other user of the same chooser.
	fileCh = c;
	// Must run before the drop target is wired, because fileList is created here.
	initComponents();

	//ファイルドロップ動作を含める。構成ファイルリストをドロップ
	DropTarget target = new DropTarget();
	// Starts with capacity 100 and grows 100 at a time; the same Vector is shared with the drop
	// listener, so files dropped on the list land here.
	contents = new Vector(100, 100);
	try {
	    // A freshly created DropTarget has no listener yet, so this single-listener slot is free
	    // when the call is made.
	    target.addDropTargetListener(new DTL(fileList, contents));
	} catch (TooManyListenersException e) {
	}
	fileList.setDropTarget(target);

	//画像表示用フレーム初期化
	initImageFrame();
    }

    /**
     *
     * 画像表示用フレーム初期化
     *
     */
    private void initImageFrame() {
	imgFrame = new JFrame("イメージフレーム");
	JPanel p = new JPanel();
	imgLabel = new JLabel();
	p.add(imgLabel);
	imgFrame.getContentPane().add(p);
    }


    private void initComponents() {
	buttonGroup1 = new ButtonGroup();
	jSplitPane1 = new JSplitPane();
	jPanel2 = new JPanel();
	deleteButton = new JButton();
	newNameText = new JTextField();
	changeButton = new JButton();
	jLabel1 = new JLabel();
	clearButton = new JButton();
	renbanCopyRadioButton = new JRadioButton();
	jRadioButton2 = new JRadioButton();
	copiedDirectoryText = new JTextField();
	refButton = new JButton();
	kakuchosiCheckBox = new JCheckBox();
	kakuchosiText = new JTextField();
	moveUpButton = new JButton();
	moveDownButton = new JButton();
	jProgressBar1 = new JProgressBar();
	sortButton = new JButton();
	jPanel1 = new JPanel();
	jScrollPane1 = new JScrollPane();
	fileList = new JList<>();

	setLayout(new BorderLayout());

	jSplitPane1.setDividerSize(5);
	jPanel2.setLayout(new GridBagLayout());

	deleteButton.setText("削除");
	deleteButton.setBorder(new BevelBorder(BevelBorder.RAISED));
	deleteButton.setFocusPainted(false);

	//リストから1つ削除する
	deleteButton.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent evt) {
		    deleteButtonActionPerformed(evt);
		}
	    });

	// Column 1 holds the buttons and column 0 the labels, fields and radio buttons, over rows 0 to
	// 7.
	GridBagConstraints gridBagConstraints = new GridBagConstraints();

	gridBagConstraints.gridx = 1;
	gridBagConstraints.gridy = 2;
	gridBagConstraints.ipadx = 21;
	gridBagConstraints.insets = new Insets(0, 70, 0, 22);
	jPanel2.add(deleteButton, gridBagConstraints);

	//新しいファイル名を入力するテキストフィールド
	newNameText.setColumns(10);
	newNameText.setBorder(new EtchedBorder());

	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 1;
	gridBagConstraints.gridwidth = 2;
	gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
	gridBagConstraints.ipadx = 30;
	gridBagConstraints.insets = new Insets(4, 10, 0, 82);
	jPanel2.add(newNameText, gridBagConstraints);

	changeButton.setText("実行");
	changeButton.setBorder(new BevelBorder(BevelBorder.RAISED));
	changeButton.setFocusPainted(false);

	//連番化する
	changeButton.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent evt) {
		    changeButtonActionPerformed(evt);
		}
	    });

	gridBagConstraints = new GridBagConstraints();

	gridBagConstraints.gridx = 1;
	gridBagConstraints.gridy = 7;
	gridBagConstraints.ipadx = 21;
	gridBagConstraints.ipady = 10;
	gridBagConstraints.insets = new Insets(16, 80, 18, 12);
	jPanel2.add(changeButton, gridBagConstraints);

	jLabel1.setText("新しいファイル名");

	gridBagConstraints = new GridBagConstraints();

	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 0;
	gridBagConstraints.gridwidth = 2;
	gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
	gridBagConstraints.insets = new Insets(10, 10, 0, 121);
	jPanel2.add(jLabel1, gridBagConstraints);

	clearButton.setText("クリア");
	clearButton.setBorder(new BevelBorder(BevelBorder.RAISED));
	clearButton.setFocusPainted(false);

	//リスト内容をクリア
	clearButton.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent evt) {
		    clearButtonActionPerformed(evt);
		}
	    });

	gridBagConstraints = new GridBagConstraints();

	gridBagConstraints.gridx = 1;
	gridBagConstraints.gridy = 3;
	gridBagConstraints.ipadx = 8;
	gridBagConstraints.insets = new Insets(0, 70, 0, 22);
	jPanel2.add(clearButton, gridBagConstraints);

	renbanCopyRadioButton.setSelected(true);
	renbanCopyRadioButton.setText("連番化してコピー");
	buttonGroup1.add(renbanCopyRadioButton);

	//コピーで連番化。参照ボタンを有効化
	renbanCopyRadioButton.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent evt) {
		    renbanCopyRadioButtonActionPerformed(evt);
		}
	    });

	gridBagConstraints = new GridBagConstraints();

	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 4;
	gridBagConstraints.gridwidth = 2;
	gridBagConstraints.insets = new Insets(60, 10, 2, 96);
	jPanel2.add(renbanCopyRadioButton, gridBagConstraints);

	jRadioButton2.setText("選択されたファイルを連番化");
	buttonGroup1.add(jRadioButton2);

	//それぞれの連番化。参照ボタン無効
	jRadioButton2.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent evt) {
		    jRadioButton2ActionPerformed(evt);
		}
	    });

	gridBagConstraints = new GridBagConstraints();

	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 6;
	gridBagConstraints.gridwidth = 2;
	gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
	gridBagConstraints.insets = new Insets(10, 10, 0, 32);
	jPanel2.add(jRadioButton2, gridBagConstraints);

	copiedDirectoryText.setToolTipText("コピーするディレクトリ");

	gridBagConstraints = new GridBagConstraints();

	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 5;
	gridBagConstraints.gridwidth = 2;
	gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
	gridBagConstraints.ipadx = 196;
	gridBagConstraints.insets = new Insets(4, 10, 0, 22);
	jPanel2.add(copiedDirectoryText, gridBagConstraints);

	refButton.setText("参照");

	//コピー保存先を参照
	refButton.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent evt) {
		    refButtonActionPerformed(evt);
		}
	    });

	gridBagConstraints = new GridBagConstraints();

	gridBagConstraints.gridx = 1;
	gridBagConstraints.gridy = 4;
	gridBagConstraints.insets = new Insets(60, 50, 0, 33);
	// Shares cell (1,4) with sortButton; the top inset of 60 here and the bottom inset of 66 on
	// sortButton push the two apart vertically.
	jPanel2.add(refButton, gridBagConstraints);

	kakuchosiCheckBox.setText("拡張子変換");

	//拡張子変換チェック
	kakuchosiCheckBox.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent evt) {
		    kakuchosiCheckBoxActionPerformed(evt);
		}
	    });

	gridBagConstraints = new GridBagConstraints();

	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 3;
	gridBagConstraints.gridwidth = 2;
	gridBagConstraints.gridheight = 2;
	gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
	gridBagConstraints.insets = new Insets(0, 10, 82, 134);
	jPanel2.add(kakuchosiCheckBox, gridBagConstraints);

	//新しい拡張子を入力するテキストフィールド
	kakuchosiText.setToolTipText("新しい拡張子");
	kakuchosiText.setEnabled(false);

	gridBagConstraints = new GridBagConstraints();

	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 4;
	gridBagConstraints.ipadx = 76;
	gridBagConstraints.insets = new Insets(10, 10, 56, 0);
	// Shares row 4 with renbanCopyRadioButton, which sits low because of its 60-pixel top inset
	// while this field's 56-pixel bottom inset lifts it higher.
	jPanel2.add(kakuchosiText, gridBagConstraints);

	moveUpButton.setText("上へ");
	moveUpButton.setBorder(new BevelBorder(BevelBorder.RAISED));
	moveUpButton.setFocusPainted(false);

	//リスト上のファイルを上に1つ上げる
	moveUpButton.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent evt) {
		    moveUpButtonActionPerformed(evt);
		}
	    });

	gridBagConstraints = new GridBagConstraints();

	gridBagConstraints.gridx = 1;
	gridBagConstraints.gridy = 0;
	gridBagConstraints.gridheight = 2;
	gridBagConstraints.ipadx = 21;
	gridBagConstraints.insets = new Insets(10, 70, 20, 22);
	jPanel2.add(moveUpButton, gridBagConstraints);

	moveDownButton.setText("下へ");
	moveDownButton.setBorder(new BevelBorder(BevelBorder.RAISED));
	moveDownButton.setFocusPainted(false);

	//リスト上のファイルを下に一つ下げる
	moveDownButton.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent evt) {
		    moveDownButtonActionPerformed(evt);
		}
	    });

	gridBagConstraints = new GridBagConstraints();

	gridBagConstraints.gridx = 1;
	gridBagConstraints.gridy = 1;
	gridBagConstraints.ipadx = 21;
	gridBagConstraints.insets = new Insets(4, 70, 0, 22);
	jPanel2.add(moveDownButton, gridBagConstraints);

	gridBagConstraints = new GridBagConstraints();

	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 7;
	gridBagConstraints.gridwidth = 2;
	gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
	gridBagConstraints.insets = new Insets(26, 10, 24, 74);
	jPanel2.add(jProgressBar1, gridBagConstraints);

	sortButton.setText("ソート");
	sortButton.setToolTipText("並び替え");
	sortButton.setBorder(new BevelBorder(BevelBorder.RAISED));
	sortButton.setFocusPainted(false);

	//リストのファイルをソート
	sortButton.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent evt) {
		    sortButtonActionPerformed(evt);
		}
	    });

	gridBagConstraints = new GridBagConstraints();

	gridBagConstraints.gridx = 1;
	gridBagConstraints.gridy = 4;
	gridBagConstraints.ipadx = 8;
	gridBagConstraints.insets = new Insets(0, 70, 66, 22);
	jPanel2.add(sortButton, gridBagConstraints);

	jSplitPane1.setLeftComponent(jPanel2);

	jPanel1.setLayout(new BorderLayout());

	fileList.setBackground(new Color(0, 0, 0));
	fileList.setForeground(new Color(255, 255, 255));
	// Single selection keeps one index for the move, delete and image handlers to act on.
	fileList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	fileList.setToolTipText("ここに連番化するファイルをドロップ");
	fileList.setDragEnabled(true);

	//ダブルクリックで画像表示
	fileList.addMouseListener(new MouseAdapter() {
		public void mouseClicked(MouseEvent evt) {
		    fileListMouseClicked(evt);
		}
	    });

	jScrollPane1.setViewportView(fileList);

	jPanel1.add(jScrollPane1, BorderLayout.CENTER);

	jSplitPane1.setRightComponent(jPanel1);

	add(jSplitPane1, BorderLayout.CENTER);
    }

    /**
     *
     * 内容をソートする。内容が1以下の場合は何もしない
     *
     */
    private void sortButtonActionPerformed(ActionEvent evt) {
	if (contents.size() <= 1) {
	    return;
	}
	// File implements Comparable by abstract pathname, so the files are ordered by full path, not
	// by bare name or date.
	Object[] o = contents.toArray();
	Arrays.sort(o);
	// Refilling the same Vector rather than replacing it keeps the object shared with the drop
	// listener intact.
	contents.clear();
	for (int i = 0; i < o.length; i++) {
	    contents.add(o[i]);
	}
	fileList.repaint();
    }

    /**
     *
     * 構成ファイルリストがダブルクリックされたとき
     * 選択されたものが画像であれば表示
     *
     */
    final void fileListMouseClicked(MouseEvent evt) {
	// Single clicks only change the selection; the image frame opens on the second click.
	if (evt.getClickCount() >= 2) {
	    int index = fileList.getSelectedIndex();
	    //未選択時は何もしない
	    if (index < 0 || index >= contents.size()) {
		return;
	    }
	    File f = (File)contents.get(index);
	    // The suffix test is case-sensitive and exact, so "photo.jpg" is shown but "photo.JPG" and
	    // "photo.jpeg" are not.
	    if (f.getName().endsWith(".jpg") || f.getName().endsWith(".gif") || f.getName().endsWith(".png") || f.getName().endsWith(".bmp")) {
		//イメージが選択されている場合は表示
		ImageIcon icon = new ImageIcon(f.getAbsolutePath());
		imgLabel.setIcon(icon);
		// Re-packing for each image lets the frame resize to the new picture instead of keeping
		// the previous size.
		imgFrame.pack();
		//表示
		imgFrame.setVisible(true);
	    }
	}
    }

    /**
     *
     * 選択ファイルを下に1つさげる。内容の数が0の場合は何もしない
     *
     */
    private void moveDownButtonActionPerformed(ActionEvent evt) {
	if (contents.size() == 0) {
	    return;
	}
	// After the move the selection index is raised by one so the highlight stays on the item that
	// moved.
	ListContentsOperator.moveDown(contents, fileList.getSelectedIndex());
	fileList.setSelectedIndex(fileList.getSelectedIndex() + 1);
	fileList.repaint();
    }

    /**
     *
     * 選択ファイルを上に上げる。内容の数が0の場合は何もしない
     *
     */
    private void moveUpButtonActionPerformed(ActionEvent evt) {
	if (contents.size() == 0) {
	    return;
	}
	ListContentsOperator.moveUp(contents, fileList.getSelectedIndex());
	// Mirrors the move-down handler: the selection index drops by one so the highlight stays on
	// the moved item.
	fileList.setSelectedIndex(fileList.getSelectedIndex() - 1);
	fileList.repaint();
    }

    /**
     *
     * 参照ボタンが押されたとき
     *　コピー先ディレクトリを選択
     *
     */
    private void refButtonActionPerformed(ActionEvent evt) {
	fileCh.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
	// The dialog is modal; on Cancel or close the text field keeps its previous path.
	int ap = fileCh.showOpenDialog(this);
	if (ap == JFileChooser.APPROVE_OPTION) {
	    copiedDirectoryText.setText(fileCh.getSelectedFile().getAbsolutePath());
	}

    }

    /**
     *
     *　拡張子変換が選択されたとき
     *
     */
    private void kakuchosiCheckBoxActionPerformed(ActionEvent evt) {
	// Only controls whether the field can be edited; the runner decides by the checkbox itself,
	// not by the field's enabled state.
	if (kakuchosiCheckBox.isSelected()) {
	    kakuchosiText.setEnabled(true);
	} else {
	    kakuchosiText.setEnabled(false);
	}
    }

    /**
     *
     * それぞれの連番化が選択されたとき
     *
     */
    private void jRadioButton2ActionPerformed(ActionEvent evt) {
	// Renaming in place never reads the copy directory, so its field and browse button are
	// disabled while this mode is chosen.
	refButton.setEnabled(false);
	copiedDirectoryText.setEnabled(false);
    }

    /**
     *
     * コピーで連番化が選択されたとき。
     *
     */
    private void renbanCopyRadioButtonActionPerformed(ActionEvent evt) {
	refButton.setEnabled(true);
	copiedDirectoryText.setEnabled(true);
    }

    /**
     *
     * 削除ボタンが押されたとき
     * 内容が無い時は何もしない
     *
     */
    private void deleteButtonActionPerformed(ActionEvent evt) {
	if (contents.size() == 0) {
	    return;
	}
	// The delete goes through ListContentsOperator with the current selection index; the repaint
	// lets the list show the shorter contents.
	ListContentsOperator.delete(contents, fileList.getSelectedIndex());
	fileList.repaint();
    }

    /**
     *
     * 実行ボタンが押されたとき
     * 確認ダイアログの後、別スレッドで連番化する
     *
     */
    private void changeButtonActionPerformed(ActionEvent evt) {
	// Nothing to number, or a run still going, so no confirmation dialog is shown.
	if (contents.size() == 0 || (runner != null && runner.isAlive())) {
	    return;
	}
	int ap = JOptionPane.showConfirmDialog(this, "連番化を開始します", "確認ダイアログ", JOptionPane.YES_NO_OPTION);
	// Only Yes goes on; No or closing the dialog cancels before any file is touched.
	if (ap != JOptionPane.YES_OPTION) {
	    return;
	}
	// The renames and copies run off the event thread so the window keeps repainting, and the
	// progress bar can move, during long copies. They number the files listed now; later edits of
	// the list do not reach them.
	final Object[] files = contents.toArray();
	runner = new Thread() {
		public void run() {
		    //新しい名前の基本
		    String newName = newNameText.getText();

		    //連番の大きさ
		    int keta = String.valueOf(files.length).length();

		    //フォーマットを作る
		    String pattern = "";
		    // The number width equals the digit count of the list size; with 12 files keta is 2,
		    // the pattern is "00" and index 3 formats as "03". With 100 files the pattern is "000"
		    // and the numbers run from "000" to "099", because numbering starts at 0.
		    for (int i = 0; i < keta; i++) {
			pattern += "0";
		    }
		    DecimalFormat format = new DecimalFormat(pattern);

		    // Four cases follow from the two widgets: rename or copy, each either keeping the old
		    // extension or replacing it with the typed one.
		    if (!renbanCopyRadioButton.isSelected()) {
			if (kakuchosiCheckBox.isSelected()) {
			    //選択されたファイルを連番化、拡張子を変換
			    String kakuchosi = kakuchosiText.getText();
			    for (int i = 0; i < files.length; i++) {
				File oldFile = (File)files[i];
				// With prefix "img", 12 files and extension "png", the file at index 3 becomes
				// "img03.png" in its own directory.
				File dest = new File(oldFile.getParent() + File.separator + newName + format.format(i) + "." + kakuchosi);
				// The first failed rename ends the thread after the failure dialog; files already
				// renamed stay renamed, and the completion message is not shown.
				if (!oldFile.renameTo(dest)) {
				    JOptionPane.showMessageDialog(null, "変換失敗");
				    return;
				}
			    }
			} else {
			    //選択されたファイルを連番化

			    for (int i = 0; i < files.length; i++) {
				File file = (File)files[i];
				String oldName = file.getName();
				String kakucho = "";
				// The scan keeps overwriting kakucho, so the text from the last dot on wins:
				// "a.tar.gz" keeps ".gz", and a name with no dot keeps "".
				for (int j = 0; j < oldName.length(); j++) {
				    if (oldName.substring(j, j+1).equals(".")) {
					kakucho = oldName.substring(j);
				    }
				}
				// The extension kept here includes its dot, so nothing is inserted between the
				// number and it.
				File dest = new File(file.getParent() + File.separator + newName + format.format(i) + kakucho);
				if (!file.renameTo(dest)) {
				    JOptionPane.showMessageDialog(null, "変換失敗");
				    return;
				}
			    }
			}
		    } else {
			//選択されたファイルをコピーし、連番化と拡張子変換
			File copiedDir = new File(copiedDirectoryText.getText());
			// One try covers the whole copy loop, so an IOException stops the remaining copies and
			// ends the run with the failure message instead of the completion message.
			try {
			    if (kakuchosiCheckBox.isSelected()) {
				//連番化コピー、拡張子変換
				String kakuchosi = kakuchosiText.getText();
				for (int i = 0; i < files.length; i++) {
				    //プログレスバー初期化。容量を表す
				    jProgressBar1.setMaximum((int)(((File)files[i]).length()/10000));

				    FileInputStream fin = new FileInputStream((File)files[i]);
				    // FileOutputStream creates the target or overwrites an existing file of the
				    // same name in the chosen directory.
				    FileOutputStream fout = new FileOutputStream(copiedDir.getAbsolutePath() + File.separator + newName + format.format(i) + "." + kakuchosi);
				    byte[] data = new byte[10000];
				    int read;
				    int time = 0;
				    // Each pass moves up to 10000 bytes, the same unit used for the maximum; the
				    // 25000-byte file reads three times and sets values 0, 1 and 2.
				    while ((read = fin.read(data)) != -1) {
					fout.write(data, 0, read);
					jProgressBar1.setValue(time);
					time++;
				    }
				    fin.close();
				    // Each file's streams are closed before the next file starts, so at most one
				    // pair is open at a time.
				    fout.flush();
				    fout.close();
				}

			    } else {
				//連番化コピーのみ
				for (int i = 0; i < files.length; i++) {
				    //プログレスバー初期化。容量を表す
				    jProgressBar1.setMaximum((int)(((File)files[i]).length()/10000));
				    FileInputStream fin = new FileInputStream((File)files[i]);
				    // Only element 1, the extension with its dot, is used; the prefix and number
				    // replace the old base name.
				    String[] dividedName = divideName(((File)files[i]).getName());
				    FileOutputStream fout = new FileOutputStream(copiedDir.getAbsolutePath() + File.separator + newName + format.format(i) + dividedName[1]);
				    byte[] data = new byte[10000];
				    int read;
				    int time = 0;
				    while ((read = fin.read(data)) != -1) {
					fout.write(data, 0, read);
					jProgressBar1.setValue(time);
					time++;
				    }
				    fin.close();
				    fout.flush();
				    fout.close();
				}
			    }
			} catch (IOException e) {
			    JOptionPane.showMessageDialog(null, "変換失敗");
			    return;
			}
		    }
		    // Shown after every path through the run that does not return on a failure.
		    JOptionPane.showMessageDialog(null, "かんりょー");
		}
	    };
	runner.start();
    }

    /**
     *
     * 内容をクリア。内容が無い場合は何もしない
     *
     */
    private void clearButtonActionPerformed(ActionEvent evt) {
	// Clearing the shared Vector also empties what the drop listener sees, since both use the same
	// object.
	if (contents.size() == 0) {
	    return;
	}
	contents.clear();
	fileList.repaint();
    }

    /**
     *
     *  文字列を分割。通常はファイル名の(名前+拡張子)で呼ばれる。
     *名前と拡張子の分割)
     *
     */
    final String[] divideName(String dividingName) {
	int dotAt = -1;
	char[] charArray = dividingName.toCharArray();
	// The last dot wins, as in the rename loop: "photo.old.jpg" splits into "photo.old" and
	// ".jpg".
	for (int i = 0; i < dividingName.length(); i++) {
	    if (charArray[i] == '.') {
		dotAt = i;
	    }
	}
	// Without a dot the whole string is the name and the extension is empty: "README" gives
	// {"README", ""}.
	if (dotAt == -1) {
	    return new String[]{dividingName, ""};
	} else {
	    // A leading-dot name such as ".bashrc" gives an empty name and ".bashrc" as the extension.
	    return new String[]{dividingName.substring(0, dotAt), dividingName.substring(dotAt, charArray.length)};
	}
    }

    public static void main(String args[]) {
	JFrame frame = new JFrame("ファイル名連番化");
	frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	frame.getContentPane().add(new FileNameChanger(new JFileChooser()));
	frame.setSize(600, 400);
	frame.setVisible(true);
    }
}
