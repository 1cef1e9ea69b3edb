import java.awt.Color;
import java.awt.GridLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Dijalog za WIFI acquisition card verziju sa 8 AI kanala
 */
public class DLG_WIFI_8CH extends JPanel implements Runnable {

    static JFrame okvirTasteri; // okvir koji prikazuje frame{Tasteri}
    static JFrame okvirPrekidaci; // okvir koji prikazuje frame{Prekidaci}
    static JFrame okvirDI; // okvir za DI
    static JFrame okvirDO; // okvir za DO
    static JButton tasterExternalStart;
    static JButton tasterExternalStop;
    static JLabel labelPraznoAcq2;
    static JLabel labelVrednostAcq;
    static JTextField poljePeriodAcq;
    static JCheckBox externalStart;
    static JCheckBox externalStop;
    static JCheckBox periodAcq;
    /* u sledecim nizovima pamte se koji su DI,DO,tasteri i prekidaci 
     * pritisnuti odnosno da li su kontaktii na ON ili OFF
     */
    static int brojAI = 0;
    static JTextField[] poljeAI = new JTextField[8];
    static String[] nazivAI = new String[8];
    static JTextField[] poljeUnitAI = new JTextField[8];//polja koja prikazuju jedinice AI
    static String[] nazivUnitAI = new String[8]; //NAZIV POLJA koja prikazuju jedinice AI
    static int brojDI = 0;
    /**
     * The first brojDI entries are the displayed channel states, and only those are coloured by
     * state.
     */
    static int[] din = new int[32]; // 0 - polje iskljuceno, 1-ukljuceno
    static JButton[] bdin = new JButton[32];
    static JTextField[] fdin = new JTextField[32];
    static String[] nazivDI = new String[32];
    static int brojDO = 0;
    static int[] dout = new int[32];
    static JButton[] bdout = new JButton[32];
    static JTextField[] fdout = new JTextField[32];
    static String[] nazivDO = new String[32];
    static int brojTastera = 0;
    static JButton[] taster = new JButton[8];
    static JTextField[] ftast = new JTextField[8];
    static String[] nazivTastera = new String[8];
    static int brojPrekidaca = 0;
    static JButton[][] prekidac = new JButton[4][2];
    static JTextField[][] fprek = new JTextField[4][2];
    static String[][] nazivPrekidaca = new String[4][2];


    /**
     * Rebuilds the DI, DO, push-button and switch frames from the current counts and stored names,
     * then syncs the acquisition option controls. Every array element must already hold a
     * component. The counts must not exceed the array sizes: 32 for DI and DO, 8 for buttons and
     * AI, 4 for switch rows.
     */
    public void osveziOkvire() {
        /**
         * ***********************************************************************
         * okvir za DI
         * ***********************************************************************
         */
        for (int j = 31; j >= 0; j--) { // za sve bdin-ove proveri da li su vec u frameu i ako jesu skloni ih odatle
            // Only buttons reporting isValid() are removed; every frame is cleared this way and
            // then rebuilt from scratch below, so the add order decides the on-screen order.
            if (bdin[j].isValid()) {
                okvirDI.remove(bdin[j]);
            }
        }

        if (brojDI == 0) /* ako nema ni jednog ulaza nece se ni pojaviti taj okvir */ {
            okvirDI.setVisible(false);
        } else {
            okvirDI.setVisible(true);
        }

        if (brojDI < 17) {
            okvirDI.setLayout(new GridLayout(1, 16, 2, 2));
        } else {
            okvirDI.setLayout(new GridLayout(2, 16, 2, 2));
        }

        if (brojDI < 17) {
            // Each channel gets 72 px, so 10 channels make a 720 px wide frame. Above 16 channels
            // the width is fixed at 1152 = 16 * 72.
            okvirDI.setSize(72 * brojDI, 70);
        } else {
            okvirDI.setSize(1152, 100);
        }
        if (brojDI > 16) {
            // With more than 16 channels the 2x16 grid gets all 32 cells: unused slots 31 down to
            // brojDI are added first, in black, as padding. For example, brojDI = 20 adds 12 black
            // slots (31..20) ahead of channels 19..0.
            for (int j = 31; j >= brojDI; j--) {
                okvirDI.add(bdin[j]);
                bdin[j].setBackground(Color.black); // za polja koja ce se prikazivati u drugom redu postavi crnu boju
            }
        }
        // Added from highest to lowest index, so channel 0 always takes the last cell of the grid.
        for (int j = brojDI - 1; j >= 0; j--) { // dodaje kanale prema trenutnom brojDI
            okvirDI.add(bdin[j]);
            fdin[j].setText(nazivDI[j]);
        }
        // The button shows the helper field's text, and the name is read back from that field. An
        // empty name stays empty in nazivDI while the button shows its index instead.
        for (int j = 0; j < brojDI; j++) { // preispis iz pomocnih feld-ova
            bdin[j].setText(fdin[j].getText());
            if (fdin[j].getText().length() == 0) {
                bdin[j].setText(String.valueOf(j));
            }
            nazivDI[j] = fdin[j].getText();
        }
        for (int i = 0; i < brojDI; i++) { // promeni boje u zavisnosti od stanja din[i]
            // Any nonzero state, not just 1, is drawn green.
            if (din[i] == 0) {
                bdin[i].setBackground(new Color(245, 245, 245));
            } else {
                bdin[i].setBackground(Color.green);
            }
        }
        /***********************************************************************
         * ~*~*~~*~*~*~*~**~~*~*~*~~~*~~~~~*~*~okvir za DO*~~*~*~*~*~~*~*~*~*~*
         * ***********************************************************************
         */
        for (int j = 31; j >= 0; j--) { // za sve bdout-ove proveri da li su vec u frameu i ako jesu skloni ih odatle
            if (bdout[j].isValid()) {
                okvirDO.remove(bdout[j]);
            }
        }

        if (brojDO == 0) /* ako nema ni jednog izlaza nece se ni pojaviti taj okvir */ {
            okvirDO.setVisible(false);
        } else {
            okvirDO.setVisible(true);
        }
        // The DO frame moves 30 px lower when the DI frame uses two rows (100 px instead of 70 px
        // high).
        if (brojDI > 16) {
            okvirDO.setLocation(16, 630);
        } else {
            okvirDO.setLocation(16, 600);
        }

        if (brojDO < 17) {
            okvirDO.setLayout(new GridLayout(1, 16, 2, 2));
        } else {
            okvirDO.setLayout(new GridLayout(2, 16, 2, 2));
        }

        if (brojDO < 17) {
            okvirDO.setSize(72 * brojDO, 70);
        } else {
            okvirDO.setSize(1152, 100);
        }
        if (brojDO > 16) {
            for (int j = 31; j >= brojDO; j--) {
                okvirDO.add(bdout[j]);
                bdout[j].setBackground(Color.black); // za polja koja ce se prikazivati u drugom redu postavi crnu boju
            }
        }
        for (int j = brojDO - 1; j >= 0; j--) { // dodaje kanale prema trenutnom brojDO
            okvirDO.add(bdout[j]);
            fdout[j].setText(nazivDO[j]);
        }
        for (int j = 0; j < brojDO; j++) { // preispis iz pomocnih fild-ova
            bdout[j].setText(fdout[j].getText());
            if (fdout[j].getText().length() == 0) {
                bdout[j].setText(String.valueOf(j));
            }
            nazivDO[j] = fdout[j].getText();
        }
        for (int i = 0; i < brojDO; i++) { // promeni boje u zavisnosti od stanja dout[i]
            if (dout[i] == 0) {
                bdout[i].setBackground(new Color(245, 245, 245));
            } else {
                bdout[i].setBackground(Color.green);
            }
        }
        /*---------------------------------------------------------------------------------- 
         * okvir za tastere
         * ************************************************************************
         */
        for (int j = 7; j >= 0; j--) {
            if (taster[j].isValid()) {
                okvirTasteri.remove(taster[j]);
            }
        }
        if (brojTastera == 0) {
            okvirTasteri.setVisible(false);
        } else {
            okvirTasteri.setVisible(true);
        }
        okvirTasteri.setLayout(new GridLayout(brojTastera, 1, 2, 4));
        // Each button takes 45 px plus 30 px of frame, so 3 buttons give a height of 165 px.
        okvirTasteri.setSize(180, brojTastera * 45 + 30);

        if (brojTastera > 0) {
            for (int j = brojTastera - 1; j >= 0; j--) {
                okvirTasteri.add(taster[j]);
                ftast[j].setText(nazivTastera[j]);
            }
        }
        for (int j = 0; j < brojTastera; j++) {
            taster[j].setText(ftast[j].getText());
            if (ftast[j].getText().length() == 0) {
                taster[j].setText(String.valueOf(j));
            }
            nazivTastera[j] = ftast[j].getText();
        }
        /*
         * okvir za prekidace
         * -----------------------------------------------------------------------
         */
        for (int i = 3; i >= 0; i--) {
            for (int j = 0; j < 2; j++) {
                if (prekidac[i][j].isValid()) {
                    okvirPrekidaci.remove(prekidac[i][j]);
                }
            }
        }
        if (brojPrekidaca == 0) {
            okvirPrekidaci.setVisible(false);
        } else {
            okvirPrekidaci.setVisible(true);
        }

        okvirPrekidaci.setSize(180, brojPrekidaca * 45 + 25);
        okvirPrekidaci.setLayout(new GridLayout(brojPrekidaca, 2, 1, 4));

        // The frame grows upward as switches are added: 4 switches place it at y = 120, 1 switch
        // at y = 255.
        okvirPrekidaci.setLocation(1170, 300 - brojPrekidaca * 45);

        if (brojPrekidaca > 0) {
            for (int i = brojPrekidaca - 1; i >= 0; i--) {
                for (int j = 0; j < 2; j++) {
                    okvirPrekidaci.add(prekidac[i][j]);
                    fprek[i][j].setText(nazivPrekidaca[i][j]);
                }
            }
        }
        for (int i = 0; i < brojPrekidaca; i++) {
            for (int j = 0; j < 2; j++) {
                prekidac[i][j].setText(fprek[i][j].getText());
                if (fprek[i][j].getText().length() == 0) {
                    // An unnamed switch gets the label (row + 8).column, so row 0, column 1 reads
                    // "8.1".
                    prekidac[i][j].setText(String.valueOf(i + 8) + "." + String.valueOf(j));
                }
                nazivPrekidaca[i][j] = fprek[i][j].getText();
            }
        }
        if (externalStart.isSelected()) {
            tasterExternalStart.setVisible(true); // ako nije izabrano onda ga i ne prikazuj
            labelPraznoAcq2.setVisible(true);
        } else {
            tasterExternalStart.setVisible(false);
            labelPraznoAcq2.setVisible(false);
        }
        // This block overrides the labelPraznoAcq2 visibility set for external start. The check at
        // 248 shows the label again, so it stays visible if either option is selected.
        if (externalStop.isSelected()) {
            tasterExternalStop.setVisible(true); // ako nije izabrano onda ga i ne prikazuj
            labelPraznoAcq2.setVisible(true);
        } else {
            tasterExternalStop.setVisible(false);
            labelPraznoAcq2.setVisible(false);
        }
        if (externalStart.isSelected()) {
            labelPraznoAcq2.setVisible(true);
        }
        if (periodAcq.isSelected()) {
            labelVrednostAcq.setVisible(true);
        } else {
            labelVrednostAcq.setVisible(false);
        }
        // External stop excludes periodic acquisition. periodAcq is cleared after its label was
        // already decided above, so the label is hidden explicitly here.
        if (externalStop.isSelected()) {// ako je ukljucen external stop
            labelVrednostAcq.setVisible(false);
            periodAcq.setSelected(false);
            poljePeriodAcq.setEnabled(false);
        }
        for (int i = 0; i < brojAI; i++) {
            poljeAI[i].setText(nazivAI[i]);
            poljeUnitAI[i].setText(nazivUnitAI[i]);
        }
    }

}
