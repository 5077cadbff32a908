/*
 * Encrypts a typed message with a letter shift whose size is the key's character count, then
 * passes the result to ViewPage for display and sharing. The encrypt button reads both fields,
 * rejects input when either is empty, stores the ciphertext in the encrypted field and reports
 * status. The view button then sends that field as the "message" extra. For the same key length,
 * encrypt is the inverse of Decrypt.decrypt.
 */
package com.torrodor.secretmessage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class MainActivity extends AppCompatActivity {
     public String inputText;
     public String keyText;
     /**
      * Last successful ciphertext, read later by the view button. An invalid attempt keeps the
      * previous value.
      */
     String encrypted ;
     int key1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        final   EditText messageInput = findViewById(R.id.EnterDe);
        final   EditText keyInput = findViewById(R.id.key);
        final   TextView status = findViewById(R.id.ST) ;
        Button encryptButton = findViewById(R.id.Cm);
        Button viewButton = findViewById(R.id.Vfm);

        encryptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputText = messageInput.getText().toString();
                keyText = keyInput.getText().toString();

                // Only emptiness is checked. The key's content is ignored, so any two keys of
                // equal length encrypt the same way.
                if(!inputText.isEmpty() && !keyText.isEmpty()) {
                    // only the key's length is used as the shift
                    encrypted = encrypt(inputText, keyText.length());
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
                Intent intent = new Intent(MainActivity.this,ViewPage.class);
                intent.putExtra("message",encrypted);
                startActivity(intent);
            }
        });

    }
    /**
     * Moves ASCII letters forward by shift mod 26 and subtracts 26 when the result passes Z or z.
     * For example, "Yz" with shift 3 gives "Bc": 89+3=92 exceeds 90 and becomes 66, and 122+3=125
     * becomes 99. Digits, spaces and non-ASCII characters are copied unchanged, and an empty text
     * returns an empty string.
     */
    public static String encrypt(String text, int shift) {

        String result = "";

        for (int i = 0; i < text.length(); i++) {

            int c = text.charAt(i);

            // If the character is upper case, A to Z
            if (Character.isUpperCase(c) && c <= 'Z') {

                // One subtraction suffices because the reduced shift is at most 25, so the sum
                // never goes more than 26 past the letter range.
                c = c + (shift % 26);

                // characters shifted past 'Z'
                // wrap around to the start of the alphabet
                if (c > 'Z')
                    c -= 26;

            } else if (Character.isLowerCase(c) && c <= 'z') {

                c = c + (shift % 26);

                // characters shifted past 'z'
                // wrap around to the start of the alphabet
                if (c > 'z')
                    c -= 26;

            }

            result += (char) c;
        }
        return result;
    }


}
