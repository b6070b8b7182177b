/*
 * Builds a Swing panel whose right side is a JList of files, filled by drag and drop, and whose
 * left side holds buttons that reorder, delete, clear and sort that list and then join the files
 * byte for byte into one output file. The Vector contents is the shared state. The drop listener
 * receives it together with the list, each button edits it in place and repaints the list, and the
 * combine step reads it in order. Combining runs on a new thread that copies each file through one
 * buffer while a progress bar tracks thousands of bytes written.
 */
package zaltelix.combine;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.dnd.DropTarget;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.TooManyListenersException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;

import zaltelix.share_component.DTL;
import zaltelix.share_component.ListContentsOperator;

public class CombinePanel extends JPanel {

	/**
	 * The caller passes in this chooser. refButtonActionPerformed changes its selection mode, and
	 * that setting stays on the shared instance.
	 */
	private JFileChooser fileCh;
	/**
	 * Holds the files to combine, in order. The combine thread casts each element to File, and
	 * sorting needs the elements to be mutually comparable, so only File objects belong here.
	 */
	Vector contents;
	/**
	 * The last combine thread; the combine button does nothing while it is still alive.
	 */
	private Thread runner;

	public CombinePanel(JFileChooser c) {
		fileCh = c;
		initComponents();

		// A fresh DropTarget gets its listener before it is attached to fileList. Drops on the
		// list then reach a listener that holds this same contents Vector.
		DropTarget target = new DropTarget();

		// Starts with capacity 100 and grows by 100 slots at a time.
		contents = new Vector(100, 100);

		try {
			target.addDropTargetListener(new DTL(fileList, contents));
		} catch (TooManyListenersException e) {
		}
		fileList.setDropTarget(target);
	}

	/**
	 * Creates the widgets and places the buttons in a GridBagLayout on the left of a split pane,
	 * with the scrolled file list on the right. It also wires each button to its handler below.
	 */
	private void initComponents() {
		jSplitPane1 = new JSplitPane();
		jPanel2 = new JPanel();
		combineButton = new JButton();
		moveUpButton = new JButton();
		moveDownButton = new JButton();
		deleteButton = new JButton();
		clearButton = new JButton();
		jLabel1 = new JLabel();
		afterFileName = new JTextField();
		refButton = new JButton();
		progressBar = new JProgressBar();
		sortButton = new JButton();
		jScrollPane1 = new JScrollPane();
		fileList = new JList();

		setLayout(new BorderLayout());

		jSplitPane1.setDividerSize(5);
		jPanel2.setLayout(new GridBagLayout());

		combineButton.setText("\u7d50\u5408");
		combineButton.setBorder(new BevelBorder(BevelBorder.RAISED));
		combineButton.setFocusPainted(false);
		combineButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				combineButtonActionPerformed(evt);
			}
		});

		// Column 1, rows 0 to 4, holds the up, down, delete, clear and sort buttons. Rows 5 to 7
		// hold the output-name label, the chooser button, the name field, the progress bar and the
		// combine button.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.ipadx = 21;
		gridBagConstraints.insets = new Insets(30, 46, 19, 0);
		jPanel2.add(combineButton, gridBagConstraints);

		moveUpButton.setText("\u4e0a\u3078");
		moveUpButton
				.setToolTipText("\u9078\u629e\u30d5\u30a1\u30a4\u30eb\u3092\uff11\u3064\u4e0a\u306b\u79fb\u52d5");
		moveUpButton.setBorder(new BevelBorder(BevelBorder.RAISED));
		moveUpButton.setFocusPainted(false);
		moveUpButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				moveUpButtonActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 31;
		gridBagConstraints.ipady = 10;
		gridBagConstraints.insets = new Insets(0, 36, 0, 0);
		jPanel2.add(moveUpButton, gridBagConstraints);

		moveDownButton.setText("\u4e0b\u3078");
		moveDownButton
				.setToolTipText("\u9078\u629e\u30d5\u30a1\u30a4\u30eb\u3092\u4e00\u3064\u4e0b\u306b\u79fb\u52d5");
		moveDownButton.setBorder(new BevelBorder(BevelBorder.RAISED));
		moveDownButton.setFocusPainted(false);
		moveDownButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				moveDownButtonActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.ipadx = 31;
		gridBagConstraints.ipady = 10;
		gridBagConstraints.insets = new Insets(0, 36, 0, 0);
		jPanel2.add(moveDownButton, gridBagConstraints);

		deleteButton.setText("\u524a\u9664");
		deleteButton
				.setToolTipText("\u9078\u629e\u30d5\u30a1\u30a4\u30eb\u3092\u30ea\u30b9\u30c8\u304b\u3089\u524a\u9664");
		deleteButton.setBorder(new BevelBorder(BevelBorder.RAISED));
		deleteButton.setFocusPainted(false);
		deleteButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				deleteButtonActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.ipadx = 31;
		gridBagConstraints.ipady = 10;
		gridBagConstraints.insets = new Insets(0, 36, 0, 0);
		jPanel2.add(deleteButton, gridBagConstraints);

		clearButton.setText("\u30af\u30ea\u30a2");
		clearButton.setToolTipText("\u30ea\u30b9\u30c8\u304b\u3089\u5168\u3066\u524a\u9664");
		clearButton.setBorder(new BevelBorder(BevelBorder.RAISED));
		clearButton.setFocusPainted(false);
		clearButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				clearButtonActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.ipadx = 18;
		gridBagConstraints.ipady = 10;
		gridBagConstraints.insets = new Insets(0, 36, 0, 0);
		jPanel2.add(clearButton, gridBagConstraints);

		jLabel1.setText("\u7d50\u5408\u5f8c\u306e\u30d5\u30a1\u30a4\u30eb\u540d");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.insets = new Insets(10, 10, 4, 0);
		jPanel2.add(jLabel1, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.ipadx = 216;
		gridBagConstraints.insets = new Insets(0, 10, 0, 10);
		jPanel2.add(afterFileName, gridBagConstraints);

		refButton.setText("\u53c2\u7167");
		refButton.setBorder(new EtchedBorder());
		refButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				refButtonActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.ipadx = 21;
		gridBagConstraints.insets = new Insets(10, 6, 0, 40);
		jPanel2.add(refButton, gridBagConstraints);

		// Paints the percentage text over the bar, based on the maximum that the combine thread
		// sets.
		progressBar.setStringPainted(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(30, 10, 18, 62);
		jPanel2.add(progressBar, gridBagConstraints);

		sortButton.setText("\u30bd\u30fc\u30c8");
		sortButton.setBorder(new BevelBorder(BevelBorder.RAISED));
		sortButton.setFocusPainted(false);
		sortButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				sortButtonActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.ipadx = 18;
		gridBagConstraints.ipady = 10;
		gridBagConstraints.insets = new Insets(0, 36, 30, 0);
		jPanel2.add(sortButton, gridBagConstraints);

		jSplitPane1.setLeftComponent(jPanel2);

		fileList.setBackground(new Color(0, 0, 0));
		fileList.setForeground(new Color(255, 255, 255));
		fileList
				.setToolTipText("\u3053\u3053\u306b\u7d50\u5408\u3059\u308b\u30d5\u30a1\u30a4\u30eb\u3092\u30c9\u30ed\u30c3\u30d7");
		jScrollPane1.setViewportView(fileList);

		jSplitPane1.setRightComponent(jScrollPane1);

		add(jSplitPane1, BorderLayout.CENTER);

	}

	/*
	 * ソート
	 */
	private void sortButtonActionPerformed(ActionEvent evt) {
		// There is nothing to reorder with zero or one entry. File implements Comparable by
		// pathname, so Arrays.sort orders entries by their path strings. The sorted array is
		// copied back into the same Vector, which stays the object shared with the drop listener.
		if (contents.size() <= 1)
			return;

		Object[] o = contents.toArray();

		Arrays.sort(o);

		contents.clear();

		for (int i = 0; i < o.length; i++)
			contents.add(o[i]);

		fileList.repaint();
	}

	/*
	 * クリア
	 */

	private void clearButtonActionPerformed(ActionEvent evt) {
		// Returns early on an empty list, so no repaint is done.
		if (contents.size() == 0)
			return;

		contents.clear();
		fileList.repaint();
	}

	/*
	 * 削除
	 */

	private void deleteButtonActionPerformed(ActionEvent evt) {
		if (contents.size() == 0)
			return;

		// getSelectedIndex returns -1 when nothing is selected, and that value is passed to
		// ListContentsOperator unchanged.
		ListContentsOperator.delete(contents, fileList.getSelectedIndex());
		fileList.repaint();
	}

	/*
	 * 下に移動
	 */

	private void moveDownButtonActionPerformed(ActionEvent evt) {
		if (contents.size() == 0)
			return;

		ListContentsOperator.moveDown(contents, fileList.getSelectedIndex());
		// Moves the selection down one row with the item, for example from index 2 to 3, so the
		// highlight stays on the moved file.
		fileList.setSelectedIndex(fileList.getSelectedIndex() + 1);
		fileList.repaint();
	}

	/*
	 * 上に移動
	 */

	private void moveUpButtonActionPerformed(ActionEvent evt) {
		if (contents.size() == 0)
			return;

		ListContentsOperator.moveUp(contents, fileList.getSelectedIndex());

		// Mirror of the move-down step: a selection at index 2 becomes 1.
		fileList.setSelectedIndex(fileList.getSelectedIndex() - 1);
		fileList.repaint();

	}

	/*
	 * 結合後のファイル名参照
	 */

	private void refButtonActionPerformed(ActionEvent evt) {
		// Both files and directories can be picked. The absolute path is copied into afterFileName
		// only when the dialog is approved.
		fileCh.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
		int ap_can = fileCh.showDialog(this, "OK");

		if (ap_can == JFileChooser.APPROVE_OPTION)
			afterFileName.setText(fileCh.getSelectedFile().getAbsolutePath());
	}

	/*
	 * 結合開始
	 */

	private void combineButtonActionPerformed(ActionEvent evt) {
		// Work starts only when no combine is still running, the file list is non-empty, the
		// output name is non-empty, and the user confirms with Yes.
		if (runner != null && runner.isAlive())
			return;

		if (contents.size() == 0) {
			JOptionPane.showMessageDialog(null, "結合するファイルがありません。（x_x；）");
			return;
		}

		if (afterFileName.getText() == null
				|| afterFileName.getText().equals("")) {
			JOptionPane.showMessageDialog(this, "結合後のファイルを入力してにょ～");
			return;
		}

		int ap_can = JOptionPane.showConfirmDialog(this,
				"結合します。\nよろしいですか？", "確認", JOptionPane.YES_NO_OPTION);

		if (ap_can != JOptionPane.YES_OPTION)
			return;

		// The run joins the files listed now; later edits of the list do not reach it.
		final Object[] files = contents.toArray();

		// The copy runs off the event thread, so the panel can repaint the progress bar while
		// large files are read.
		runner = new Thread() {
			public void run() {
				try {
					// The output name is read again here, at the moment the thread runs.
					File combinedFile = new File(afterFileName.getText());

					// Only Yes overwrites; No or closing the dialog stops the copy.
					if (combinedFile.exists()) {
						int ap_can = JOptionPane.showConfirmDialog(null,
								combinedFile.getAbsolutePath()
										+ "はすでに存在します。\n上書きしますか？", "上書きの確認",
								JOptionPane.YES_NO_OPTION);
						if (ap_can != JOptionPane.YES_OPTION)
							return;
					}

					// Opening this stream creates or truncates the output file before any input is
					// read.
					FileOutputStream out = new FileOutputStream(combinedFile);

					long sum = 0;
					int i;

					// The first pass totals all input sizes, so the bar's maximum is counted in
					// thousands of bytes. For example, inputs of 2,500,000 and 500,000 bytes give
					// a sum of 3,000,000 and a maximum of 3000.
					for (i = 0; i < files.length; i++)
						sum += ((File) files[i]).length();

					progressBar.setMaximum((int) (sum / 1000));

					// Resets sum so it now counts the bytes actually written across all files.
					sum = 0;

					// One 1,000,000-byte buffer is reused for every file. A read may fill less
					// than that, so only the first read bytes are written.
					byte[] data = new byte[1000000];

					// Files are appended in Vector order, which is the order left by the move and
					// sort buttons.
					for (i = 0; i < files.length; i++) {
						FileInputStream in = new FileInputStream(
								(File) files[i]);

						int read;
						while ((read = in.read(data)) != -1) {
							out.write(data, 0, read);

							sum += read;

							// Continuing the example, after the first 1,000,000 bytes of the first
							// file, the bar shows 1000 of 3000.
							progressBar.setValue((int) (sum / 1000));
						}

						in.close();
					}

					out.flush();
					out.close();

					// Shown only after every input has been copied and the output stream closed.
					JOptionPane.showMessageDialog(null, "結合完了！");

				} catch (FileNotFoundException e) {
					JOptionPane.showMessageDialog(null, "結合失敗");
				} catch (IOException e) {
					JOptionPane.showMessageDialog(null, "結合失敗");
				}
			}
		};

		runner.start();
	}

	// バリアブル宣言開始
	private JScrollPane jScrollPane1;
	private JLabel jLabel1;
	private JButton deleteButton;
	private JSplitPane jSplitPane1;
	private JPanel jPanel2;
	private JButton combineButton;
	private JButton clearButton;
	private JList fileList;
	private JButton refButton;
	private JButton moveDownButton;
	private JButton moveUpButton;
	/**
	 * Package-private, unlike most widgets here, and updated by the combine thread.
	 */
	JProgressBar progressBar;
	private JButton sortButton;
	/**
	 * Holds the output path, typed by the user or filled in by the chooser button. It is read when
	 * combining starts and again inside the thread.
	 */
	JTextField afterFileName;
	// バリアブル宣言終了
}
