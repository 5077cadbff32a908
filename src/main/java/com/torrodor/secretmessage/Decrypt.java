/*
 * Reverses the letter shift that MainActivity applies. The user enters a ciphertext and a key, the
 * decrypt button moves each ASCII letter back by the key's length, and the view button hands the
 * result to ViewPage2 under the "message" extra. The decrypted field is the only state the two
 * click handlers share, so the view button carries text only after a successful decrypt.
 */
package com.torrodor.secretmessage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class Decrypt extends AppCompatActivity {
    String inputText;
    String keyText;
    /**
     * Holds the last successful result. An invalid attempt leaves it unchanged, and before any
     * success it is null.
     */
    String decrypted;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decrypt);
        final EditText messageInput = findViewById(R.id.EnterDe);
        final EditText keyInput = findViewById(R.id.keyGiven);
        final TextView status = findViewById(R.id.progress);
        Button decryptButton = findViewById(R.id.Dm);
        Button viewButton = findViewById(R.id.Vfm);
        decryptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputText = messageInput.getText().toString();
                keyText = keyInput.getText().toString();
                // Both fields must be non-empty. The key's characters are never read, so "abc" and
                // "xyz" decrypt alike.
                if(!inputText.isEmpty() && !keyText.isEmpty()) {
                    // only the key's length is used as the shift
                    decrypted = decrypt(inputText, keyText.length());
                    status.setText("Success!!!");
                }
                else
                {
                    status.setText("Invalid input! Please Try again.");
                }

            }
        });
        viewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Decrypt.this,ViewPage2.class);
                intent.putExtra("message",decrypted);
                startActivity(intent);
            }
        });

    }
    /**
     * Moves letters back by shift mod 26, adds 26 when the result drops below A or a, and copies
     * every other character unchanged. For example, "Bc" with shift 3 gives "Yz": 66-3=63 is below
     * 65 and becomes 89, and 99-3=96 becomes 122.
     */
    public static String decrypt(String text, int shift) {

        String result = "";

        for (int i = 0; i < text.length(); i++) {

            // Working on the int char value lets the shift go below 'A' before the wrap. The <=
            // 'Z' and <= 'z' bounds keep isUpperCase and isLowerCase from admitting non-ASCII
            // letters, which pass through unshifted.
            int c = text.charAt(i);

            // If the character is upper case, A to Z
            if (Character.isUpperCase(c) && c <= 'Z') {

                // For a non-negative shift, shift % 26 is 0 to 25, so a 29-character key acts like
                // 3 and one add of 26 is always enough to wrap.
                c = c - (shift % 26);

                // characters shifted below 'A'
                // wrap around to the end of the alphabet
                if (c < 'A')
                    c += 26;

            } else if (Character.isLowerCase(c) && c <= 'z') {

                c = c - (shift % 26);

                // characters shifted below 'a'
                // wrap around to the end of the alphabet
                if (c < 'a')
                    c += 26;

            }

            result += (char) c;
        }
        return result;
    }
}
